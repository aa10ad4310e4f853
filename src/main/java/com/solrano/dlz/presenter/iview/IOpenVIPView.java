package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;
import com.solrano.dlz.bean.VipUserInfoBean;

/**
 * View callbacks for buying VIP or SVIP: both prices, plus the purchase description and user info.
 */
public interface IOpenVIPView extends IView {
    // 获取价格 VIP and SVIP
    void getPriceData(String vip, String svip);
    // 获取用户显示信息
    void getUserInfo(String purchaseDesc, VipUserInfoBean vipUserInfoBean);
}
