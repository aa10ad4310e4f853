/*
 * Extends BaseBean with a BindAlipayBean under data.alipay_param.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

public class BindAlipayDataBean extends BaseBean {
    public Data data;

    public class Data {
        public BindAlipayBean alipay_param;
    }
}
