/*
 * Extends BaseBean with a GoodsDetailsBean under data.goods_details.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

public class GoodsDetailsDataBean extends BaseBean {
    public Data data;

    public class Data {
        public GoodsDetailsBean goods_details;
    }
}
