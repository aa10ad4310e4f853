package com.solrano.dlz.bean;

/**
 * One recharge record; status is an int code.
 */
public class RechargeRecodeDataBean {
    public String amount;//入账数额
    public String createtime;
    public String numbers;//申请人编码
    public int status;//状态  0 待审核 1成功 2驳回
}
