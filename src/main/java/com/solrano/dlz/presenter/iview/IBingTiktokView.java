/*
 * TikTok binding callbacks that report the authorization state (not_auth or authorized) and a
 * successful submission.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

public interface IBingTiktokView extends IView {
    void not_auth();
    void authorized();
    // 提交成功
    void submitSuccess();
}
