/*
 * Extends BaseBean with an AppUpdateBean under data.update_param.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

public class AppUpdateDataBean extends BaseBean {
    public Data data;

    public class Data {
        public AppUpdateBean update_param;
    }
}
