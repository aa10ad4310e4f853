/*
 * Tracks the user's linked TikTok accounts and submits links for them. getTiktokData loads the
 * account list into douyin and tells the view whether the user is authorized. getUserInfo sends a
 * user URL and an id together with the stored input_main_url; on success it calls getTiktokData
 * again, which refreshes the list. submitMainUrl posts a URL on its own. Set input_main_url
 * through its setter before calling getUserInfo, because that call reads the field and not a
 * parameter.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.GeneralityBean;
import com.solrano.dlz.bean.TiktokDataBean;
import com.solrano.dlz.bean.TiktokInfoDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IBingTiktokView;
import com.solrano.dlz.util.Utils;

import java.util.ArrayList;
import java.util.List;

/***
 *  绑定tiktok
 **/
public class BingTiktokPresenter<V extends IBingTiktokView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();
    /**
     * Each non-empty fetch replaces this list rather than appending to it. An empty fetch leaves
     * the previous list in place.
     */
    private List<TiktokDataBean> douyin = new ArrayList<>();
    /**
     * Starts empty, so getUserInfo sends an empty string until setInput_main_url is called.
     */
    private String input_main_url = "";

    public String getInput_main_url() {
        return input_main_url;
    }

    public void setInput_main_url(String input_main_url) {
        this.input_main_url = input_main_url;
    }

    /**
     * Returns the presenter's own list object, so the view sees it until the next fetch swaps in a
     * new one.
     */
    public List<TiktokDataBean> getDouyin() {
        return douyin;
    }

    public void getTiktokData() {
        if (isNotRecycle()) {
            controller.getTiktokAuth(Utils.getToken(), new ResultCallback<TiktokInfoDataBean>() {
                @Override
                public void dataCallback(TiktokInfoDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // An empty list means no linked account: the view gets not_auth, and
                            // douyin keeps its old contents.
                            if (bean.data.douyin.isEmpty()) {
                                mViewRe.get().not_auth();
                            } else {
                                douyin = bean.data.douyin;
                                mViewRe.get().authorized();
                            }
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * The parameter is sent directly and does not update the input_main_url field.
     */
    public void submitMainUrl(String input_main_url) {
        if (isNotRecycle()) {
            controller.submitMainUrl(Utils.getToken(), input_main_url, new ResultCallback<GeneralityBean>() {
                @Override
                public void dataCallback(GeneralityBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            mViewRe.get().submitSuccess();
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }
            });
        }
    }

    public void getUserInfo(String user_url, int input_main_id) {
        if (isNotRecycle()) {
            // Loading is shown here and hidden in the callback before the data check, so it closes
            // for both success and error codes.
            mViewRe.get().showLoading();
            controller.getTiktokUserInfo(Utils.getToken(), user_url, input_main_id, input_main_url, new ResultCallback<GeneralityBean>() {
                @Override
                public void dataCallback(GeneralityBean bean) {
                    super.dataCallback(bean);
                    mViewRe.get().hideLoading();
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // On success the list is fetched again, and that fetch ends in either
                            // authorized or not_auth on the view.
                            getTiktokData();
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }
            });
        }
    }
}
