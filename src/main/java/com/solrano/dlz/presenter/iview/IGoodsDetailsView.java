package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;
import com.solrano.dlz.bean.GoodsDetailsBean;

/**
 * View callbacks for goods details, which load the video URL separately.
 */
public interface IGoodsDetailsView extends IView {
    // 获取视频返回
    void getVideoSuccess(String url);
    // 获取数据
    void getData(GoodsDetailsBean commBean);
}
