/*
 * The same all, month and today string trio as the other chart beans; IndexData holds this one as
 * vip_chart.
 */
package com.solrano.dlz.bean;

public class SvipChartDataBean {
    public String all;
    public String month;
    public String today;
}
