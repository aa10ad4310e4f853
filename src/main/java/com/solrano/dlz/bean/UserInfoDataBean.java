/*
 * The user profile nested in IndexData as userinfo. member is its only int field, so status,
 * surplus and sup_video_num arrive as strings.
 */
package com.solrano.dlz.bean;

public class UserInfoDataBean {
    public String avatar;
    public String icode;//邀请用户id
    public String joinip;
    public String logintime;
    public int member;//1普通代理 2VIP 3股权
    public String mobile;
    public String nickname;
    public String picode;//父id
    public String regtime;
    public String status;
    public String sup_video_num;
    public String surplus;//钱包余额
    public String uid;
}
