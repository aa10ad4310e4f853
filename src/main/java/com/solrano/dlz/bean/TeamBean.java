/*
 * A team member with an int member plus avatar, mobile and regtime strings.
 */
package com.solrano.dlz.bean;

public class TeamBean {
    public String avatar;
    public int member;
    public String mobile;
    public String regtime;
}
