/*
 * Binds the recharge screen's list and refresh layout into RechargeActivity's fields and sends
 * clicks on the back view to its onViewClicked. The back view is kept here only so unbind can
 * remove its listener. unbind clears the fields and the listener once, and throws if called again.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View backView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view is the search root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.recharge_rv = Utils.findRequiredViewAsType(source, R.id.recharge_rv, "field 'recharge_rv'", RecyclerView.class);
    target.recharge_sr = Utils.findRequiredViewAsType(source, R.id.recharge_sr, "field 'recharge_sr'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.recharge_v_back, "method 'onViewClicked'");
    backView = view;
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
    RechargeActivity target = this.target;
    // A repeated unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recharge_rv = null;
    target.recharge_sr = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
