/*
 * Extends BaseBean with a RegisterDataBean under data.userinfo.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

public class RegisterBean extends BaseBean {
    public Data data;

    public class Data {
        public RegisterDataBean userinfo;
    }
}
