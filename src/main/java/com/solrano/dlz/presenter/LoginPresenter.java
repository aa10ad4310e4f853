/*
 * Handles login by SMS code. toSendVerid asks the server to send a code to the mobile number, then
 * reports success or the server message. toRegister posts the mobile number and code through
 * postLogin. On success it writes the token and member level to SPManager under "token" and
 * "member", then calls loginSuccess. A non-"0" code goes to requestError in both methods.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.app.util.SPManager;
import com.solrano.dlz.bean.GeneralityBean;
import com.solrano.dlz.bean.RegisterBean;
import com.solrano.dlz.bean.RegisterDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.ILoginView;

public class LoginPresenter<V extends ILoginView> extends Presenter<V> {

    private IRequestController controller = new RequestControllerImpl();

    /**
     * 发送验证码
     * @param mobile
     */
    public void toSendVerid(String mobile) {
        if (isNotRecycle()) {
            controller.getVerid(mobile, "login", new ResultCallback<GeneralityBean>() {

                @Override
                public void dataCallback(GeneralityBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            mViewRe.get().sendSmsSuccess(bean.msg);
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * 注册
     * @param mobile
     */
    public void toRegister(String mobile , String code) {
        if (isNotRecycle()) {
            // This call goes through postLogin, so the method logs the user in with the SMS code.
            controller.postLogin(mobile, code, new ResultCallback<RegisterBean>() {

                @Override
                public void dataCallback(RegisterBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // A "0" code with null data stores nothing and triggers no view
                            // callback. The preferences are written before loginSuccess, so the
                            // view can read the token right away.
                            if (bean.data != null) {
                                RegisterDataBean userinfo = bean.data.userinfo;

                                SPManager.getInstance().putString("token", userinfo.token);
                                SPManager.getInstance().putInt("member", userinfo.member);
                                mViewRe.get().loginSuccess(bean.msg);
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
