/*
 * A linked account with int id and oauth_state plus avatar, main_url and nickname strings.
 */
package com.solrano.dlz.bean;

public class TiktokDataBean {

    public String avatar;
    public int id;
    public String main_url;
    public String nickname;
    public int oauth_state;
}
