/*
 * Binds WithdrawalRecordActivity's view fields and its back-button click, and undoes both in
 * unbind. The one-argument constructor binds against the activity window's decor view, and the
 * two-argument one does the lookups, each of which requires its id to be present in source. unbind
 * may run only once: it drops the target first, so a second call throws.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  private View cashRecordVBackView;

  @UiThread
  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalRecordActivity_ViewBinding(final WithdrawalRecordActivity target, View source) {
    this.target = target;

    View view;
    target.withdrawal_record_rv = Utils.findRequiredViewAsType(source, R.id.withdrawal_record_rv, "field 'withdrawal_record_rv'", RecyclerView.class);
    target.withdrawal_record_sr = Utils.findRequiredViewAsType(source, R.id.withdrawal_record_sr, "field 'withdrawal_record_sr'", SmartRefreshLayout.class);
    target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cash_record_cl_parent, "field 'cl_parent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cash_record_v_back, "method 'onViewClicked'");
    cashRecordVBackView = view;
    // The debouncing listener forwards clicks to onViewClicked, which finishes the activity.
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
    WithdrawalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawal_record_rv = null;
    target.withdrawal_record_sr = null;
    target.cl_parent = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener, which captures target.
    cashRecordVBackView.setOnClickListener(null);
    cashRecordVBackView = null;
  }
}
