/*
 * Extends BaseBean with data.lists, the list of CourseListBean entries.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class CourseDataBean extends BaseBean {
    public Data data;

    public class Data {
        public List<CourseListBean> lists;

    }
}
