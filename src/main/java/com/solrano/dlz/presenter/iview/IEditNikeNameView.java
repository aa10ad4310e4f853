package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

/**
 * View callback fired after the nickname change, carrying the server message.
 */
public interface IEditNikeNameView extends IView {
    // 修改成功
    void editSuccess(String msg);
}
