package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;
import com.solrano.dlz.bean.GoodsDetailsBean;

/**
 * View callbacks for goods details and the result of the separate video request.
 */
public interface IGoodsDetailsView extends IView {
    // 获取视频返回
    void getVideoSuccess(String msg);
    // 获取数据
    void getData(GoodsDetailsBean commBean);
}
