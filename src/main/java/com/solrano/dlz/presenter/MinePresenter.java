/*
 * Holds the data for the "mine" screen. getMineData loads the index data with the stored token and
 * copies the service phone, member type and the user's mobile, avatar and nickname into fields. It
 * saves the member type to SPManager and hands the whole data object to the view. Any other
 * outcome reports the message and calls notLogin. getTBData loads the Taobao auth state, URL and
 * nickname but only stores them, calling the view only on error, so the screen reads the getters
 * afterwards.
 */
package com.solrano.dlz.presenter;

import android.text.TextUtils;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.app.util.SPManager;
import com.solrano.dlz.bean.IndexData;
import com.solrano.dlz.bean.TBAuthInfoBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IMineView;
import com.solrano.dlz.util.Utils;

public class MinePresenter<V extends IMineView> extends Presenter<V> {

    private IRequestController controller = new RequestControllerImpl();
    private String phone = "";//客服电话
    private int member = 0;//会员类型
    private String account = "";// 手机号
    private String nikename = "";
    private String avatar = "";
    private String url = "";
    private String tb_nike = "";
    /**
     * Taobao auth state; getTBData treats 1 as authorized. It stays 0 until a load succeeds.
     */
    private int oauth_state = 0;

    private IndexData.Data data;

    public IndexData.Data getData() {
        return data;
    }

    public int getOauth_state() {
        return oauth_state;
    }

    public String getPhone() {
        return phone;
    }

    public String getAccount() {
        return account;
    }

    public String getNikename() {
        return nikename;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getMember() {
        return member;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTb_nike() {
        return tb_nike;
    }

    public void getMineData() {
        if (isNotRecycle()) {
            controller.getIndex(Utils.getToken(), new ResultCallback<IndexData>() {
                @Override
                public void dataCallback(IndexData bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            if (bean.data != null) {
                                // Qualified with MinePresenter.this so the assignment targets the
                                // presenter's field from inside the anonymous callback.
                                MinePresenter.this.data = bean.data;

                                phone = bean.data.office_tel;
                                member = bean.data.member;
                                account = bean.data.userinfo.mobile;
                                avatar = bean.data.userinfo.avatar;
                                nikename = bean.data.userinfo.nickname;
                                // Uses the same "member" key that LoginPresenter writes, so the
                                // stored level follows the latest profile load.
                                SPManager.getInstance().putInt("member", bean.data.member);
                                mViewRe.get().getIndexData(bean.data);
                                // Returning here skips the error path. Falling through covers both
                                // a non-"0" code and null data, and each leads to requestError
                                // followed by notLogin.
                                return;
                            }
                        }
                        mViewRe.get().requestError(bean.msg);
                        mViewRe.get().notLogin();
                    }
                }
            });
        }
    }

    public void getTBData() {
        if (isNotRecycle()) {
            controller.getTBauth(Utils.getToken(), new ResultCallback<TBAuthInfoBean>() {
                @Override
                public void dataCallback(TBAuthInfoBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            oauth_state = bean.data.oauth_state;
                            // An empty URL keeps the previous value, which may have come from
                            // setUrl.
                            if (!TextUtils.isEmpty(bean.data.url)) {
                                url = bean.data.url;
                            }
                            // The nickname is taken only when the state is 1 and it is non-empty;
                            // otherwise tb_nike keeps its last value.
                            if (oauth_state == 1 && !TextUtils.isEmpty(bean.data.taobao.taobao_user_nick)) {
                                tb_nike = bean.data.taobao.taobao_user_nick;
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
