/*
 * Backs the wallet screen with two requests. getWalletTopData loads the summary and passes its
 * data object to the view. getWalletListData pages through the detail records of the current type.
 * page starts at 1 and advances only after a non-empty page. setType does not reset page, so a new
 * type is requested from the old page number unless setPage(1) is also called.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.WalletDataBean;
import com.solrano.dlz.bean.WalletRecordDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IMyWalletView;
import com.solrano.dlz.util.Utils;

/********************************************
 * @Description: 我的钱包 Presenter
 *=============================================
 */
public class MyWalletPresenter<V extends IMyWalletView> extends Presenter<V> {

    private IRequestController controller = new RequestControllerImpl();

    //明细记录分页
    private int page = 1;
    /**
     * Record category sent with each list request; it starts at 1.
     */
    private int type = 1;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void getWalletTopData() {
        if (isNotRecycle()) {
            controller.getWalletData(Utils.getToken(), new ResultCallback<WalletDataBean>() {
                @Override
                public void dataCallback(WalletDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // A "0" code with null data triggers no view callback.
                            if (bean.data != null) {
                                mViewRe.get().getWalletData(bean.data);
                            }
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }
            });
        }
    }


    public void getWalletListData() {
        if (isNotRecycle()) {
            controller.getWalletRecord(Utils.getToken(), page, type, new ResultCallback<WalletRecordDataBean>() {
                @Override
                public void dataCallback(WalletRecordDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            if (bean.data != null) {
                                // An empty list calls notData and leaves page unchanged, so the
                                // next call asks for the same page.
                                if (!bean.data.list.isEmpty()) {
                                    mViewRe.get().getWalletListData(bean.data.list);
                                    page++;
                                } else {
                                    mViewRe.get().notData();
                                }
                                // Returning stops the fall-through. Both a non-"0" code and null
                                // data reach requestError below.
                                return;
                            }
                        }
                        mViewRe.get().requestError(bean.msg);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    // The view is checked again because a failure can arrive after the check made
                    // when the request was sent.
                    if (isNotRecycle()) {
                        mViewRe.get().requestError("网络请求失败");
                    }
                }
            });
        }
    }
}
