package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

/**
 * View callbacks for settings: the update prompt type and the logout result.
 */
public interface ISettingView extends IView {
    // 是否强制更新 type = 1 提示更新  type = 2 强制更新
    void update(int type );
    // 退出登录成功
    void logoutSuccess(String msg);
}
