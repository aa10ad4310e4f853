/*
 * Moments feed callbacks; saveImage hands the view a list of image strings to store.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

import java.util.List;

public interface IMomentsView extends IView {
    // 空数据
    void notData();
    // 获取数据
    void getData();
    // 保存图片
    void saveImage(List<String> imgList);
}
