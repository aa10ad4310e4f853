/*
 * Binds HotSaleActivity's list and refresh-layout fields, and sends clicks on the back view to its
 * no-argument onViewClicked, so the clicked view p0 is not passed on. Lookups fail straight away
 * if an id is missing or has the wrong type. unbind clears both fields and the back listener, and
 * fails if called twice.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotSaleActivity_ViewBinding implements Unbinder {
  private HotSaleActivity target;

  /**
   * Only this class holds the back view, so unbind can remove its listener.
   */
  private View viewBack;

  @UiThread
  public HotSaleActivity_ViewBinding(HotSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSaleActivity_ViewBinding(final HotSaleActivity target, View source) {
    this.target = target;

    View view;
    target.hot_rv = Utils.findRequiredViewAsType(source, R.id.hot_rv, "field 'hot_rv'", RecyclerView.class);
    target.hot_sr = Utils.findRequiredViewAsType(source, R.id.hot_sr, "field 'hot_sr'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.hot_v_back, "method 'onViewClicked'");
    viewBack = view;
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
    HotSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hot_rv = null;
    target.hot_sr = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
