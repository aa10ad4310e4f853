/*
 * Recommendation list callbacks: either notData, or getData with HomeGoodsListBean items, the same
 * bean the home goods list uses.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;
import com.solrano.dlz.bean.HomeGoodsListBean;

import java.util.List;

public interface IRecommendView extends IView {
    // 空数据
    void notData();
    // 获取数据
    void getData(List<HomeGoodsListBean> list);
}
