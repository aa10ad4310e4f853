/*
 * Marker view type for the contact-service screen that adds nothing beyond IView.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

public interface IContactServiceView extends IView {
}
