/*
 * Loads one page of open-account detail records, filtered by a price type and a date type that the
 * caller passes in. It keeps the latest non-empty page and the next page number.
 * getOpenAccountDetailsData sends the stored token and the current page. On success the callback
 * stores the returned list, tells the view to read it through getAccount_list, and moves page
 * forward. setPage lets a caller restart from a chosen page before a fresh load.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.OpenAccountDetailsDataBean;
import com.solrano.dlz.bean.OpenAccountDetailsListDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IOpenAccountDetailsView;
import com.solrano.dlz.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class OpenAccountDetailsPresenter<V extends IOpenAccountDetailsView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();
    /**
     * Page number sent with the next request; it starts at 1 and rises by one after each non-empty
     * page, so a second successful call asks for page 2.
     */
    private int page = 1;
    /**
     * Holds only the last non-empty page, because each success replaces the list rather than
     * appending to it; the view should read it through getAccount_list right after getData.
     */
    private List<OpenAccountDetailsListDataBean> account_list = new ArrayList<>();

    public List<OpenAccountDetailsListDataBean> getAccount_list() {
        return account_list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void getOpenAccountDetailsData(int listPriceType,int listDateType){
        if (isNotRecycle()){
            controller.getOpenAccountDetails(Utils.getToken(), listPriceType, listDateType, page, new ResultCallback<OpenAccountDetailsDataBean>() {
                @Override
                public void dataCallback(OpenAccountDetailsDataBean openAccountDetailsDataBean) {
                    super.dataCallback(openAccountDetailsDataBean);
                    if (checkCallbackData(openAccountDetailsDataBean)){
                        // Success needs code "0" and non-null data; any other response passes the
                        // server's msg to requestError.
                        if (openAccountDetailsDataBean.code.equals("0") && openAccountDetailsDataBean.data!=null){
                            if (!openAccountDetailsDataBean.data.account_list.isEmpty()){
                                account_list = openAccountDetailsDataBean.data.account_list;
                                mViewRe.get().getData();
                                // page only advances after a non-empty page, so an empty result
                                // leaves the number unchanged and reports notData instead.
                                page++;
                            }else {
                                mViewRe.get().notData();
                            }
                        }else {
                            mViewRe.get().requestError(openAccountDetailsDataBean.msg);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    if (isNotRecycle()) {
                        // A transport failure is reported only while isNotRecycle() still returns
                        // true.
                        mViewRe.get().requestError("网络请求失败");
                    }
                }
            });
        }
    }
}
