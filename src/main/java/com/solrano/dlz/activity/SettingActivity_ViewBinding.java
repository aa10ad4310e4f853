/*
 * Binds SettingActivity's views and click handling to the views found under a root view, and
 * undoes that binding in unbind. The constructor fills the activity's text and button fields and
 * sends clicks from four views to the activity's single onViewClicked, which tells them apart by
 * view id. Each view that got a listener is also kept here so unbind can detach it. The
 * constructor must run once before unbind, and unbind may run only once.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private SettingActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove that listener
   * later.
   */
  private View view2131231276;

  private View view2131231542;

  private View view2131231548;

  private View view2131231547;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so views are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.setting_tv_update, "field 'tv_update'", TextView.class);
    // One lookup serves both the btn_logout field and its click listener, so the view is found
    // once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.setting_btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    target.btn_logout = Utils.castView(view, R.id.setting_btn_logout, "field 'btn_logout'", Button.class);
    view2131231542 = view;
    // The debouncing listener drops rapid repeated clicks before doClick passes the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_not = Utils.findRequiredViewAsType(source, R.id.setting_tv_not, "field 'tv_not'", TextView.class);
    // The back view is only bound for clicks, so no field is set for it.
    view = Utils.findRequiredView(source, R.id.setting_v_back, "method 'onViewClicked'");
    view2131231548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is still required to exist under this root; if it is missing, binding throws.
    view = Utils.findRequiredView(source, R.id.mine_v_about_us, "method 'onViewClicked'");
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_v_argeement, "method 'onViewClicked'");
    view2131231547 = view;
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
    SettingActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_update = null;
    target.btn_logout = null;
    target.tv_not = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    view2131231542.setOnClickListener(null);
    view2131231542 = null;
    view2131231548.setOnClickListener(null);
    view2131231548 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131231547.setOnClickListener(null);
    view2131231547 = null;
  }
}
