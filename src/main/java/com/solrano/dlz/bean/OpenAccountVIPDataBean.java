/*
 * Extends BaseBean with an OpenAccountVIPPriceDataBean under data.price.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

public class OpenAccountVIPDataBean extends BaseBean{
    public Data data;

    public class Data {
        public OpenAccountVIPPriceDataBean price;
    }
}
