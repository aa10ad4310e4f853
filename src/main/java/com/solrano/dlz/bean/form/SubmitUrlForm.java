/*
 * Form payload holding a single URL string.
 */
package com.solrano.dlz.bean.form;

import com.app.model.form.Form;

public class SubmitUrlForm extends Form {
    public String url;
}
