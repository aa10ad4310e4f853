/*
 * Pages through a recommended goods list for a view. Each getRecommendData call asks for the
 * current page without a token. A non-empty goods_list goes straight to the view and page moves
 * on, while an empty list is reported as notData. setPage lets a caller restart from a chosen
 * page, such as 1 for a refresh.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.HomeGoodsDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IRecommendView;

public class RecommendPresenter<V extends IRecommendView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();

    /**
     * Next page to request; after pages 1 and 2 have both returned goods it holds 3.
     */
    private int page = 1;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * 获取推荐列表数据
     */
    public void getRecommendData(){
        if (isNotRecycle()){
            controller.getRecommendListData(page, new ResultCallback<HomeGoodsDataBean>() {
                @Override
                public void dataCallback(HomeGoodsDataBean homeGoodsDataBean) {
                    super.dataCallback(homeGoodsDataBean);
                    if (checkCallbackData(homeGoodsDataBean)){
                        if (homeGoodsDataBean.code.equals("0")){
                            if (!homeGoodsDataBean.data.goods_list.isEmpty()){
                                // Goods are handed to the view rather than stored, so this
                                // presenter keeps no list of its own.
                                mViewRe.get().getData(homeGoodsDataBean.data.goods_list);
                                page++;
                            }else {
                                mViewRe.get().notData();
                            }
                        }else {
                            mViewRe.get().requestError(homeGoodsDataBean.msg);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    if (isNotRecycle()) {
                        // The failure message is shown only while isNotRecycle() still returns
                        // true.
                        mViewRe.get().requestError("网络请求失败");
                    }
                }
            });
        }
    }
}
