package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

/**
 * View callback fired after account opening, passing the server message.
 */
public interface IOpenAccountView extends IView {
    void openSuccess(String msg);
}
