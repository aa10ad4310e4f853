package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

/**
 * View callbacks for SMS registration; success passes the server message.
 */
public interface IRegisterView extends IView {
    // 获取验证码成功
    void sendSmsSuccess(String msg);
    // 注册成功
    void registerSuccess(String msg);
}
