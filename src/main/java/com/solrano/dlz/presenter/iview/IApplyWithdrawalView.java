/*
 * Withdrawal screen callbacks: getData delivers four string amounts, and submitSuccess passes a
 * message back.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

public interface IApplyWithdrawalView extends IView {
    // 获取数据
    void getData(String totalPrice, String cashoutMin, String managementFeePt, String managementFee);
    void submitSuccess(String msg);
}
