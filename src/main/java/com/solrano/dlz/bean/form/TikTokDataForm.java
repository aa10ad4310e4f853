/*
 * Form payload holding a single integer field named tiktok.
 */
package com.solrano.dlz.bean.form;

import com.app.model.form.Form;

public class TikTokDataForm extends Form {
    public int tiktok;
}
