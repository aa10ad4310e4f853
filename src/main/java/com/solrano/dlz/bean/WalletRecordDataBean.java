/*
 * Extends BaseBean with data.list, a list of WalletRecordListBean entries.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class WalletRecordDataBean extends BaseBean {
    public Data data;

    public class Data {
        public List<WalletRecordListBean> list;
    }
}
