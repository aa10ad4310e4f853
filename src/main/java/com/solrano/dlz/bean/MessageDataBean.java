/*
 * Extends BaseBean with data.msg_list, a list of MessageListDataBean entries.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class MessageDataBean extends BaseBean {
    public Data data;

    public class Data {
        public List<MessageListDataBean> msg_list;
    }
}
