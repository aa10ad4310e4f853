/*
 * Holds an Alipay account and name as two plain strings.
 */
package com.solrano.dlz.bean;

public class BindAlipayBean {
    public String alipay_account;
    public String alipay_name;
}
