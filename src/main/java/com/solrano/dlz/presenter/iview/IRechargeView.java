package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

/**
 * View callbacks for recharge; success passes the server message.
 */
public interface IRechargeView extends IView {
    void showMsg(String msg);
    // 获取价格的套餐
    void getData();
    // 获取订单号成功支付宝调起支付
    void success(String msg);
}
