/*
 * Home screen callbacks: string lists for the carousel and the notices, exactly four separate
 * banner image strings, and HomeGoodsListBean goods; notMoreData and getClassifyList carry no
 * payload.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;
import com.solrano.dlz.bean.HomeGoodsListBean;

import java.util.List;

public interface IHomeView extends IView {
    // XBanner 轮播图
    void getBannerData(List<String> bannerList);
    // 获取banner中四张轮播图
    void getFourBanner(String img1, String img2, String img3, String img4);
    // 获取公告
    void getNotice(List<String> noticeList);
    // 获取列表
    void getGoodsList(List<HomeGoodsListBean> goodsList);
    // 空数据
    void notMoreData();
    // 获取分类商品数据
    void getClassifyList();
}
