/*
 * Extends BaseBean with an int interval and a list of TaskListBean orders under data.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class TaskDataBean extends BaseBean {
    public Data data;

    public class Data {
        public int interval;//提审时间
        public List<TaskListBean> order_list;
    }

}
