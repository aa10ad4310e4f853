/*
 * A wallet record of createtime, mobile, order_sn and price, all strings.
 */
package com.solrano.dlz.bean;

public class WalletRecordListBean {
    public String createtime;
    public String mobile;
    public String order_sn;
    public String price;
}
