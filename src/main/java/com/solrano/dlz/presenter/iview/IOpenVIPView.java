package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;
import com.solrano.dlz.bean.VipUserInfoBean;

/**
 * View callbacks for buying VIP or SVIP: the price list, or a tier's price with the user info.
 */
public interface IOpenVIPView extends IView {
    // 获取价格 VIP and SVIP
    void getPriceData(String nowPrice, String costPrice);
    // 获取用户显示信息
    void getUserInfo(String price, VipUserInfoBean vipUserInfoBean);
}
