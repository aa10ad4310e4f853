package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

/**
 * View callback fired after account opening, passing the URL to open next.
 */
public interface IOpenAccountView extends IView {
    void openSuccess(String clickUrl);
}
