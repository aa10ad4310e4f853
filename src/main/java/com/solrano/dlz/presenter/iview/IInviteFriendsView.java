/*
 * Invite screen callback: getData passes only the QR code image URL string.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

public interface IInviteFriendsView extends IView {
    // 获取数据
    void getData(String qrCodeUrl);
}
