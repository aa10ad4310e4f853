/*
 * Extends BaseBean with data.goods_list, a list of SearchGoodsListBean entries.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class SearchGoodsDataBean extends BaseBean {
    public Data data;

    public class Data {
        public List<SearchGoodsListBean> goods_list;
    }
}
