/*
 * Course screen callbacks: getTopData for the header area, getData with a list of CourseListBean,
 * and notMoreData with no payload.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;
import com.solrano.dlz.bean.CourseListBean;

import java.util.List;

public interface ICourseView extends IView {
    // 获取顶部视图数据
    void getTopData();
    // 空数据
    void notMoreData();
    // 获取数据
    void getData(List<CourseListBean> list);
}
