/*
 * Holds a single taobao_user_nick string; TBAuthInfoBean nests it as taobao.
 */
package com.solrano.dlz.bean;

public class TBDataBean {
    public String taobao_user_nick;
}
