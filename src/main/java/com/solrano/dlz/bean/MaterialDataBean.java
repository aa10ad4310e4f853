/*
 * Extends BaseBean with a banner string and a list of MaterialListDataBean posts under data.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class MaterialDataBean extends BaseBean {
    public Data data;

    public class Data {
        public String banner;//顶部背景
        public List<MaterialListDataBean> lists;

    }
}
