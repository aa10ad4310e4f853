/*
 * Form payload holding a URL and a string field named tb_nike.
 */
package com.solrano.dlz.bean.form;

import com.app.model.form.Form;

public class TBDataForm extends Form {
    public String url;
    public String tb_nike;
}
