package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

/**
 * View callbacks for SMS code login; loginSuccess receives the server message.
 */
public interface ILoginView extends IView {
    // 获取验证码成功
    void sendSmsSuccess(String msg);
    // 登录成功
    void loginSuccess(String msg);
}
