/*
 * Three string totals; IndexData holds this as fee.
 */
package com.solrano.dlz.bean;

public class VIPSalesChartDataBean {
    public String all;//购买会员总数
    public String month;//本月距VIP总销售
    public String today;//今日购买VIP总数
}
