/*
 * A price pair and video_num, each kept as a String.
 */
package com.solrano.dlz.bean;

public class VipListDataBean {
    public String cost_price;//原价
    public String now_price;//现价
    public String video_num;//赠送的视频数量
}
