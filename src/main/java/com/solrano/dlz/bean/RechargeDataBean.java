/*
 * The recharge payload under data: a list of RechargeRecodeDataBean entries, an int min, and the
 * private and public bank details.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class RechargeDataBean extends BaseBean {
    public Data data;

    public class Data {
        public List<RechargeRecodeDataBean> invest_list;
        public int min;
        public PrivateBankDataBean private_bank;
        public PublicBankDataBean public_bank;
    }
}
