/*
 * Loads hot-selling goods one page at a time and hands each non-empty page to the view. page
 * starts at 1 and advances only after a page with items, so an empty page or an error leaves it
 * unchanged and the next call asks for the same page. A refresh resets it through setPage(1).
 * Non-"0" codes and network failures are both reported through requestError.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.HomeGoodsDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IHotSaleView;

/********************************************
 * @Description: 热销hotsale Presenter
 *=============================================
 */
public class HotSalePresenter<V extends IHotSaleView> extends Presenter<V> {

    private IRequestController controller = new RequestControllerImpl();
    private int page = 1;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void getHotSaleData() {
        if (isNotRecycle()) {
            controller.getHotSaleListData(page, new ResultCallback<HomeGoodsDataBean>() {
                @Override
                public void dataCallback(HomeGoodsDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // For example, pages 1 and 2 with items leave page at 3; an empty page
                            // 3 calls notData and page stays 3.
                            if (!bean.data.goods_list.isEmpty()) {
                                mViewRe.get().getData(bean.data.goods_list);
                                page++;
                            } else {
                                mViewRe.get().notData();
                            }
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    // The view is checked again because this callback may run after the view check
                    // made when the request was sent.
                    if (isNotRecycle()) {
                        mViewRe.get().requestError("网络请求失败");
                    }
                }
            });
        }
    }
}
