/*
 * Marker view type for the web screen that declares nothing beyond IView.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

public interface IWebView extends IView {
}
