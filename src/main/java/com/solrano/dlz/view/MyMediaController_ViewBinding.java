/*
 * Fills in the controller's rotation ImageView from a source view and clears it again on unbind.
 * The one-argument constructor uses the controller itself as that source.
 */
package com.solrano.dlz.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrano.dlz.activity.R;

public class MyMediaController_ViewBinding implements Unbinder {
  private MyMediaController target;

  @UiThread
  public MyMediaController_ViewBinding(MyMediaController target) {
    this(target, target);
  }

  @UiThread
  public MyMediaController_ViewBinding(MyMediaController target, View source) {
    this.target = target;

    // Throws if the source holds no view with this id, or if the view it finds is not an
    // ImageView.
    target.iv_rotation = Utils.findRequiredViewAsType(source, R.id.media_iv_rotation, "field 'iv_rotation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMediaController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_rotation = null;
  }
}
