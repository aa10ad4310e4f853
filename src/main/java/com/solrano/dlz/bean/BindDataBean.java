/*
 * Three integer binding values, for alipay, taobao and tiktok; IndexData nests this as bind.
 */
package com.solrano.dlz.bean;

public class BindDataBean {
    public int alipay;
    public int taobao;
    public int tiktok;
}
