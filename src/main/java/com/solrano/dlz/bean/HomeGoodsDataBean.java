/*
 * Extends BaseBean with data.goods_list, a list of HomeGoodsListBean entries.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class HomeGoodsDataBean extends BaseBean {
    public Data data;

    public class Data {
        public List<HomeGoodsListBean> goods_list;
    }
}
