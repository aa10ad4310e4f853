/*
 * Extends BaseBean with data.lists, the ChargedDetailsListDataBean rows; the list stays null
 * unless assigned.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class ChargedDetailsDataBean extends BaseBean{
    public Data data;

    public class Data {
        public List<ChargedDetailsListDataBean> lists;

    }
}
