/*
 * Connects AboutActivity to its inflated views: the constructor fills tv_version and sends
 * back-view clicks to onViewClicked, and unbind undoes both. The views must already be in the
 * hierarchy when the constructor runs, because the required lookups throw when an id is missing.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f0900bf;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.about_tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_v_back, "method 'onViewClicked'");
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target also serves as the bound flag, so a second unbind fails here because the first one
    // cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;

    // Removing the listener stops a retained back view from calling finish on an unbound activity.
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
  }
}
