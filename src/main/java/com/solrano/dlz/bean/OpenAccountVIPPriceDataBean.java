/*
 * Three price strings, for star_up_agent, svip and vip.
 */
package com.solrano.dlz.bean;

public class OpenAccountVIPPriceDataBean {
    public String star_up_agent;
    public String svip;
    public String vip;
}
