/*
 * Serializable screen parameters: a title, a URL and an index, stored exactly as given. The index
 * is 0 unless it is set, and the fields travel with the Form that WebForm extends.
 */
package com.app.model.form;

/**
 * Parameters of the web page screen.
 */
public class WebForm extends Form {

    private String title;
    private String url;
    private int index;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
