/*
 * Account-opening details list callbacks; notData and getData carry no arguments.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

public interface IOpenAccountDetailsView extends IView {
    // 空数据
    void notData();
    // 获取数据
    void getData();
}
