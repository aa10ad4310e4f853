/*
 * Extends BaseBean with an int oauth_state and a douyin list of TiktokDataBean under data.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class TiktokInfoDataBean extends BaseBean {
    public Data data;

    public class Data {
        public List<TiktokDataBean> douyin;
        public int oauth_state;
    }
}
