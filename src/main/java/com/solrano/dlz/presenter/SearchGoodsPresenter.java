/*
 * Pages through goods search results for a keyword held in the presenter. Callers set the keyword
 * with setKey and the starting page with setPage, then call getSearchData repeatedly. Each
 * non-empty page goes to the view and advances page. An empty page is reported as notMoreData.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.SearchGoodsDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.ISearchGoodsView;

public class SearchGoodsPresenter<V extends ISearchGoodsView> extends Presenter<V> {

    private IRequestController controller = new RequestControllerImpl();
    private int page = 1;
    /**
     * Defaults to an empty string, which is sent as is if no keyword has been set.
     */
    private String key = "";

    public void getSearchData(){
        if (isNotRecycle()){
            // Uses whatever page and key hold at call time, so setting a new key without resetting
            // page continues from the old page number.
            controller.getSearchData(page, key, new ResultCallback<SearchGoodsDataBean>() {
                @Override
                public void dataCallback(SearchGoodsDataBean searchGoodsDataBean) {
                    super.dataCallback(searchGoodsDataBean);
                    if (checkCallbackData(searchGoodsDataBean)){
                        if (searchGoodsDataBean.code.equals("0")){
                            if (!searchGoodsDataBean.data.goods_list.isEmpty()){
                                mViewRe.get().getData(searchGoodsDataBean.data.goods_list);
                                // Starting at 1, two non-empty pages leave page at 3.
                                page++;
                            }else {
                                mViewRe.get().notMoreData();
                            }
                        }else {
                            mViewRe.get().requestError(searchGoodsDataBean.msg);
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

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
