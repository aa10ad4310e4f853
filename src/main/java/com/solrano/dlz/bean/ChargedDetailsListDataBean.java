/*
 * One row of create_time, mobile and total, all kept as strings.
 */
package com.solrano.dlz.bean;

public class ChargedDetailsListDataBean {
    public String create_time;
    public String mobile;
    public String total;
}
