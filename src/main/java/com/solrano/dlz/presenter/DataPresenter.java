/*
 * Drives a data screen built on a Taobao authorization and an order list. getTBAuthInfo reads
 * oauth_state and, when the user is not authorized, keeps the authorization url for the view.
 * getTBOrderListData pages through orders using page, time_state and order_state, which the view
 * sets through the setters. These fields are shared request state, and page only moves forward
 * here. To change a filter and reload, set the filter, reset page, then request again.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.TBAuthInfoBean;
import com.solrano.dlz.bean.TBOrderDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IDataView;
import com.solrano.dlz.util.Utils;

/***
 * 我的数据
 **/
public class DataPresenter<V extends IDataView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();
    private int page = 1;
    /**
     * Has no initializer, so it reads 0 before the first reply, the same value the reply handling
     * treats as not authorized.
     */
    private int oauth_state; // 淘宝授权状态
    private int order_state = 1;
    private String url = "";
    /**
     * Sent with order_state on every order request. Both start at 1 and keep their last set value
     * from page to page.
     */
    private int time_state = 1;

    public int getTime_state() {
        return time_state;
    }

    public void setTime_state(int time_state) {
        this.time_state = time_state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOauth_state() {
        return oauth_state;
    }

    public void setOauth_state(int oauth_state) {
        this.oauth_state = oauth_state;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void getTBAuthInfo() {
        if (isNotRecycle()) {
            controller.getTBauth(Utils.getToken(), new ResultCallback<TBAuthInfoBean>() {
                @Override
                public void dataCallback(TBAuthInfoBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            oauth_state = bean.data.oauth_state; // 0、2 未授权 1 授权成功

                            // States 0 and 2 both store the url and show not_auth. A value other
                            // than 0, 1 or 2 updates oauth_state but calls nothing on the view.
                            if (oauth_state == 0 || oauth_state == 2) {
                                url = bean.data.url;
                                mViewRe.get().not_auth();
                            } else if (oauth_state == 1) {
                                mViewRe.get().auth_success();
                            }

                        } else {
                            // An error code shows not_auth instead of the message, and leaves
                            // oauth_state and url as they were.
                            mViewRe.get().not_auth();
                        }

                    }


                }
            });
        }
    }

    public void getTBOrderListData() {
        if (isNotRecycle()) {
            controller.getTBOrder(Utils.getToken(), page, time_state, order_state, new ResultCallback<TBOrderDataBean>() {
                @Override
                public void dataCallback(TBOrderDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            if (bean.data != null) {
                                // The view receives the data even when order_list is empty, so an
                                // empty page is left to the view to show.
                                mViewRe.get().getTBOrderData(bean.data);
                                if (!bean.data.order_list.isEmpty()) {
                                    // For example, page 3 with orders moves to 4, while page 3
                                    // with no orders stays at 3.
                                    page++;
                                }

                            }

                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }

                }
            });
        }
    }


}
