/*
 * Marker view type for the Douyin entry screen that declares no callbacks of its own.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

public interface IDouYinEntryView extends IView {
}
