/*
 * The user record nested in RegisterBean: token, expiry strings, ids and profile. member is its
 * only int field, and every other field is a string.
 */
package com.solrano.dlz.bean;

public class RegisterDataBean {
    public String avatar;
    public String createtime;
    public String expires_in;
    public String expiretime;
    public String icode;
    public int member;//1普通代理 2VIP 3股权
    public String mobile;
    public String nickname;
    public String surplus;//钱包余额
    public String token;
    public String uid;
    public String user_id;
}
