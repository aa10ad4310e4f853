package com.solrano.dlz.bean;

/**
 * One withdrawal record; only status 2 has a reason that the adapter shows.
 */
public class WithdrawalRecordListBean {
    public String createtime;
    public String order_sn;//交易编号
    public String price;//提现金额
    public String reason;//拒绝原因
    public int status;//状态 0 审核中 1审核完成 2拒绝
}
