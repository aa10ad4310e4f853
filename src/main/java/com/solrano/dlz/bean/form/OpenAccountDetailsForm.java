/*
 * Form payload holding an integer period and a member flag.
 */
package com.solrano.dlz.bean.form;

import com.app.model.form.Form;

public class OpenAccountDetailsForm extends Form {
    public int period;
    //0-续费 1-开通会员
    public int member;
}
