/*
 * The same three strings as PrivateBankDataBean; RechargeDataBean holds this as public_bank.
 */
package com.solrano.dlz.bean;

public class PublicBankDataBean {
    public String account;
    public String bank;
    public String name;
}
