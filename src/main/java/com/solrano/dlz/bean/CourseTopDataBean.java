/*
 * Extends BaseBean with a class_banner string and a list of CourseClassifyListBean categories
 * under data.
 */
package com.solrano.dlz.bean;

import com.app.model.bean.BaseBean;

import java.util.List;

public class CourseTopDataBean extends BaseBean {
    public Data data;

    public class Data {
        public String class_banner;//顶部背景
        public List<CourseClassifyListBean> classify;
    }
}
