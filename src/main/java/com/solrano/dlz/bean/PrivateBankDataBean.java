/*
 * Account, bank and name strings; RechargeDataBean holds this as private_bank.
 */
package com.solrano.dlz.bean;

public class PrivateBankDataBean {
    public String account;//账号
    public String bank;//银行
    public String name;
}
