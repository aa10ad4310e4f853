/*
 * Form payload holding one string field named nikename.
 */
package com.solrano.dlz.bean.form;

import com.app.model.form.Form;

public class NikeNameForm extends Form {
    public String nikename;
}
