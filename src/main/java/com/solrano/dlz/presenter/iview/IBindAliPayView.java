/*
 * Alipay binding view callbacks: either notData, or getData with the account and name strings.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

public interface IBindAliPayView extends IView {
    // 空数据
    void notData();
    // 获取数据
    void getData(String account, String name);
}
