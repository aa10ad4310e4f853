/*
 * Form payload holding a single integer goods id.
 */
package com.solrano.dlz.bean.form;

import com.app.model.form.Form;

public class GoodsDetailsForm extends Form {
    public int goods_id;

}
