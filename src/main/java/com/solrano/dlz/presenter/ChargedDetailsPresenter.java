/*
 * Pages through the recharge history for a chosen member type. The view sets member and page,
 * calls getChargedDetailsData, and then reads the loaded items through getLists. page moves
 * forward by one after each non-empty page, so repeated calls walk ahead until an empty page
 * brings notData. A network failure shows a fixed error text.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.ChargedDetailsDataBean;
import com.solrano.dlz.bean.ChargedDetailsListDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IChargedDetailsView;
import com.solrano.dlz.util.Utils;

import java.util.ArrayList;
import java.util.List;

/***
 * 充值明细
 **/
public class ChargedDetailsPresenter<V extends IChargedDetailsView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();
    private int page = 1;
    /**
     * Sent as the member argument of every request. It stays 2 until setMember changes it.
     */
    private int member = 2;
    private List<ChargedDetailsListDataBean> lists = new ArrayList<>();

    public List<ChargedDetailsListDataBean> getLists() {
        return lists;
    }

    public int getPage() {
        return page;
    }

    /**
     * Because lists is cleared here, resetting to page 1 for a refresh also empties what the view
     * reads.
     */
    public void setPage(int page) {
        lists.clear();
        this.page = page;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void getChargedDetailsData() {
        if (isNotRecycle()) {
            controller.getChargedDetails(Utils.getToken(), member, page, new ResultCallback<ChargedDetailsDataBean>() {
                @Override
                public void dataCallback(ChargedDetailsDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            if (bean.data.lists.isEmpty()) {
                                mViewRe.get().notData();
                            } else {
                                // This page's items replace the list rather than join it. For
                                // example, after pages 1 and 2 load, getLists holds only page 2.
                                lists = bean.data.lists;
                                mViewRe.get().getData();
                                // Advanced only after a non-empty page, so an empty reply leaves
                                // page unchanged and the next call asks for the same page again.
                                page++;
                            }
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }

                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    // The isNotRecycle guard used before the request is checked again here,
                    // because the failure arrives after the call has returned.
                    if (isNotRecycle()) {
                        mViewRe.get().requestError("网络请求失败");
                    }
                }
            });
        }
    }
}
