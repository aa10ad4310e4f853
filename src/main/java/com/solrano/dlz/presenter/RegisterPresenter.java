/*
 * Handles sign-up in two steps. toSendVerid asks the server to send a verification code to a
 * mobile number under the fixed purpose "register". toRegister then posts the mobile, password and
 * that code. On success the returned token and member level are written to SPManager before the
 * view hears registerSuccess.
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
import com.solrano.dlz.presenter.iview.IRegisterView;

public class RegisterPresenter<V extends IRegisterView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();


    /**
     * 发送注册验证码
     */
    public void toSendVerid(String mobile){
        if (isNotRecycle()){
            // The purpose string is fixed at "register"; the mobile number is sent as given, with
            // no format check here.
            controller.getVerid(mobile, "register", new ResultCallback<GeneralityBean>() {
                @Override
                public void dataCallback(GeneralityBean result) {
                    super.dataCallback(result);
                    if (checkCallbackData(result)){
                        if (result.code.equals("0")){
                            mViewRe.get().sendSmsSuccess(result.msg);
                        }else {
                            mViewRe.get().requestError(result.msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * 注册
     */
    public void toRegister(String mobile,String password,String verid){
        if (isNotRecycle()){
            controller.postRegister(mobile, password,verid, new ResultCallback<RegisterBean>() {
                @Override
                public void dataCallback(RegisterBean result) {
                    super.dataCallback(result);
                    if (checkCallbackData(result)){
                        // Requires code "0" and non-null data; any other response reaches
                        // requestError with the server msg.
                        if (result.code.equals("0") && result.data!=null){
                            // The token and member are stored under the keys "token" and "member"
                            // before registerSuccess, so a view reacting to success already finds
                            // them in SPManager.
                            RegisterDataBean dataBean = result.data.userinfo;
                            //1.将token、member保存
                            SPManager.getInstance().putString("token",dataBean.token);
                            SPManager.getInstance().putInt("member",dataBean.member);
                            //2.通知注册成功
                            mViewRe.get().registerSuccess(result.msg);
                        }else {
                            mViewRe.get().requestError(result.msg);
                        }
                    }
                }
            });
        }
    }
}
