/*
 * Extends BaseBean with the withdrawal minimum, fees and wallet balance under data. Every amount
 * is a String, so callers must parse it before comparing.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

public class ApplyWithdrawalDataBean extends BaseBean {
    public Data data;

    public class Data {
        public String cashout_min;//最低提现金额
        public String managent_fee;//管理费用
        public String managent_fee_pt;//手续费
        public String total_price;//用户钱包余额
    }
}
