/*
 * Extends BaseBean with data.account_list, a list of OpenAccountDetailsListDataBean rows.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class OpenAccountDetailsDataBean extends BaseBean{
    public Data data;

    public class Data {
        public List<OpenAccountDetailsListDataBean> account_list;
    }
}
