/*
 * Message list callbacks; notData and getData both take no arguments.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

public interface IMessageView extends IView {
    // 空数据
    void notData();
    // 获取数据
    void getData();
}
