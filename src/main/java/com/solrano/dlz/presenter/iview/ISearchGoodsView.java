/*
 * Search result callbacks: getData receives a list of SearchGoodsListBean, and notMoreData takes
 * no payload.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;
import com.solrano.dlz.bean.SearchGoodsListBean;

import java.util.List;

public interface ISearchGoodsView extends IView {
    // 空数据
    void notMoreData();
    // 获取数据
    void getData(List<SearchGoodsListBean> list);
}
