/*
 * Extends BaseBean with an int oauth_state, a TBDataBean and a url string under data.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

public class TBAuthInfoBean extends BaseBean {
    public Data data;

    public class Data {
        public int oauth_state;
        public TBDataBean taobao;
        public String url;
    }
}
