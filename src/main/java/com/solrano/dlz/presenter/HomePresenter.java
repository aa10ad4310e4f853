/*
 * Drives the home screen with two requests. getHomeTop loads banners, a notice, four promo slots
 * and the category list in one call and pushes them to the view. getHomeGoodsList pages through
 * goods for the current class_id and order. Paging state lives here: page starts at 1 and advances
 * only after a non-empty page is delivered, so the screen resets it with setPage(1), and sets
 * class_id and order, before loading a different list. View calls happen only when isNotRecycle()
 * and checkCallbackData(bean) pass and the server code is "0"; other codes go to requestError.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.HomeClassifyListBean;
import com.solrano.dlz.bean.HomeDataBean;
import com.solrano.dlz.bean.HomeGoodsDataBean;
import com.solrano.dlz.bean.HomeTopBannerBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IHomeView;

import java.util.ArrayList;
import java.util.List;

/********************************************
 * @Description: 首页 Presenter
 *=============================================
 */
public class HomePresenter<V extends IHomeView> extends Presenter<V> {

    private IRequestController controller = new RequestControllerImpl();
    /**
     * Next goods page to request. It is 1-based and is incremented only when a returned page has
     * items.
     */
    private int page = 1;
    private int order = 1;
    /**
     * Category filter sent with each goods request. It stays 0 until setClass_id is called.
     */
    private int class_id = 0;

    private List<HomeClassifyListBean> gcategory_list = new ArrayList<>();

    /**
     * Index of the selected category tab. It is reset to 0 on every top-data load, to match the
     * show_line flag set on item 0.
     */
    private int MReposition = 0;

    /**
     * Image URLs taken from bannerBeans in the same order, so banner position i matches
     * bannerBeans.get(i).
     */
    private List<String> banner_list = new ArrayList<>();

    private List<HomeTopBannerBean> bannerBeans = new ArrayList<>();

    public List<HomeTopBannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public void getHomeTop() {
        if (isNotRecycle()) {
            controller.getHomeTopData(new ResultCallback<HomeDataBean>() {
                @Override
                public void dataCallback(HomeDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // The server's list replaces the field, so getBannerBeans returns the
                            // banners of the latest load.
                            bannerBeans = bean.data.index_banner;

                            // The list is reused across loads, so it is cleared first; loading 3
                            // banners twice gives 3 URLs, not 6.
                            if (!banner_list.isEmpty()) {
                                banner_list.clear();
                            }

                            for (int i = 0; i < bannerBeans.size(); i++) {
                                banner_list.add(bannerBeans.get(i).image);
                            }

                            mViewRe.get().getBannerData(banner_list);
                            mViewRe.get().getNotice(bean.data.notice);
                            mViewRe.get().getFourBanner(bean.data.index_l_banner, bean.data.index_r_h_banner,
                                    bean.data.index_r_low_banner, bean.data.index_low_banner);

                            // The first category is flagged and MReposition is reset to 0, so the
                            // highlighted tab and the stored index agree after each reload.
                            bean.data.gcategory_list.get(0).show_line = true;
                            MReposition = 0;
                            gcategory_list = bean.data.gcategory_list;
                            // The view gets no list argument and reads getGcategory_list(), which
                            // is why the field is assigned just before this call.
                            mViewRe.get().getClassifyList();
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }
            });
        }
    }

    public void getHomeGoodsList() {
        if (isNotRecycle()) {
            controller.getHomeGoodsList(class_id, page, order, new ResultCallback<HomeGoodsDataBean>() {
                @Override
                public void dataCallback(HomeGoodsDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // An empty page marks the end: page is not advanced, so a later call
                            // asks for the same page again.
                            if (!bean.data.goods_list.isEmpty()) {
                                mViewRe.get().getGoodsList(bean.data.goods_list);
                                page++;
                            } else {
                                mViewRe.get().notMoreData();
                            }
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    // Checked again because the failure can arrive after the view check at the
                    // start of the method.
                    if (isNotRecycle()) {
                        mViewRe.get().requestError("网络请求失败");
                    }
                }
            });
        }
    }

    public void setMReposition(int MReposition) {
        this.MReposition = MReposition;
    }

    public int getMReposition() {
        return MReposition;
    }

    public List<HomeClassifyListBean> getGcategory_list() {
        return gcategory_list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }
}
