/*
 * Finds the three click views in source, throwing when an id is missing. Each view gets a
 * debouncing listener that passes the tapped view to target.onViewClicked. The views are kept only
 * so unbind can remove the listeners. unbind clears the target first, so a second call throws.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;

/**
 * ButterKnife binder for ContactServiceActivity: back, dial and copy all go to onViewClicked.
 */
public class ContactServiceActivity_ViewBinding implements Unbinder {
  private ContactServiceActivity target;

  private View viewBack;

  private View viewTel;

  private View viewWx;

  @UiThread
  public ContactServiceActivity_ViewBinding(ContactServiceActivity target) {
    // Uses the decor view, so setContentView must already have run or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactServiceActivity_ViewBinding(final ContactServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.contact_service_v_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so one handler can switch on its id for all three buttons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_service_tv_tel, "method 'onViewClicked'");
    viewTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_service_tv_wx, "method 'onViewClicked'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactServiceActivity target = this.target;
    // Guards against a second unbind after the target and handles are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners keeps the views from calling into the finished activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTel.setOnClickListener(null);
    viewTel = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
  }
}
