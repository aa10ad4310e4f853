/*
 * Fetches withdrawal records page by page through the request controller and passes each non-empty
 * page to the view, then advances page. An empty page calls notData, while an error code or a
 * network failure calls requestError. It also forwards a reason string to the view's dialog.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.WithdrawalRecordDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IWithdrawalRecordView;
import com.solrano.dlz.util.Utils;

public class WithdrawalRecordPresenter<V extends IWithdrawalRecordView> extends Presenter<V> {

    private IRequestController controller = new RequestControllerImpl();

    private int page = 1;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void getRecordData() {
        if (isNotRecycle()) {
            controller.getWithdrawalRecordData(Utils.getToken(), page, new ResultCallback<WithdrawalRecordDataBean>() {
                @Override
                public void dataCallback(final WithdrawalRecordDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0") && bean.data != null) {
                            if (!bean.data.list.isEmpty()) {
                                mViewRe.get().getData(bean.data.list);
                                // Only a non-empty page moves the counter, so after an empty or
                                // failed response the same page is requested again.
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
                    if (isNotRecycle()) {
                        mViewRe.get().requestError("网络请求失败");
                    }
                }
            });
        }
    }

    /**
     * Only forwards reason to the view; nothing is fetched.
     */
    public void showReasonDialog(String reason){
        mViewRe.get().reasonDialog(reason);
    }
}
