/*
 * Form payload holding avatar, mobile number, nickname and an integer membership flag.
 */
package com.solrano.dlz.bean.form;

import com.app.model.form.Form;

public class MineForm extends Form {
    public String avatar;
    public String mobile;
    public String nickname;
    public int is_member;
}
