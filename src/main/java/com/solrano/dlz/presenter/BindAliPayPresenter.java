/*
 * Reads and sets the Alipay account bound to the user. getAlipayData fetches the current binding,
 * and bindAlipayAccount sends a new account number and name. Both replies arrive as
 * BindAlipayDataBean. When a reply carries alipay_param, its account and name go to the view's
 * getData, so a successful bind refreshes the screen the same way a fetch does. Other codes pass
 * the server's msg to requestError.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.BindAlipayBean;
import com.solrano.dlz.bean.BindAlipayDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IBindAliPayView;
import com.solrano.dlz.util.Utils;

/***
 * 设置绑定支付宝
 **/
public class BindAliPayPresenter<V extends IBindAliPayView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();

    public void getAlipayData() {
        if (isNotRecycle()) {
            controller.getAlipayData(Utils.getToken(), new ResultCallback<BindAlipayDataBean>() {
                @Override
                public void dataCallback(BindAlipayDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // A success code with no alipay_param means nothing is bound yet, and
                            // the view hears this as notData.
                            if (bean.data.alipay_param != null) {
                                BindAlipayBean alipayParam = bean.data.alipay_param;
                                mViewRe.get().getData(alipayParam.alipay_account, alipayParam.alipay_name);
                            } else {
                                mViewRe.get().notData();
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
     * accountName and nikeName are passed to the controller in this order after the token.
     */
    public void bindAlipayAccount(String accountName, String nikeName) {
        if (isNotRecycle()) {
            controller.bindAlipayAccount(Utils.getToken(), accountName, nikeName, new ResultCallback<BindAlipayDataBean>() {
                @Override
                public void dataCallback(BindAlipayDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // Unlike the fetch, a successful reply without alipay_param calls
                            // nothing on the view, so the screen keeps what it showed before.
                            if (bean.data.alipay_param != null) {
                                BindAlipayBean alipayParam = bean.data.alipay_param;
                                mViewRe.get().getData(alipayParam.alipay_account, alipayParam.alipay_name);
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
