/*
 * Extends BaseBean with data.list, the WithdrawalRecordListBean rows that WithdrawalRecordAdapter
 * binds one per item view.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class WithdrawalRecordDataBean extends BaseBean {
    public Data data;

    public class Data {
        public List<WithdrawalRecordListBean> list;
    }
}
