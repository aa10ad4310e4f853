/*
 * Extends BaseBean with a data block holding the service_tel and service_wx strings.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

public class ContactServiceBean extends BaseBean {
    public Data data;

    public class Data {
        public String service_tel;
        public String service_wx;
    }
}
