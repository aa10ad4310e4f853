/*
 * Plain holder for a single code string; unlike the other forms here, it does not extend Form.
 */
package com.solrano.dlz.bean.form;

/***
 *  字节跳动回调请求参数
 */
public class TikTokCallBackForm {
    public String code;
}
