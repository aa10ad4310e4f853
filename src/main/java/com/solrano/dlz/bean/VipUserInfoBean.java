/*
 * Avatar, mobile, nickname and sup_video_num strings; PayVIPBean nests this as userinfo.
 */
package com.solrano.dlz.bean;

public class VipUserInfoBean {
    public String avatar;
    public String mobile;
    public String nickname;
    public String sup_video_num;// 赠送的视频数量
}
