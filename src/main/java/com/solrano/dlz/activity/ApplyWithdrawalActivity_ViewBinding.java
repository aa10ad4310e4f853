/*
 * Wires ApplyWithdrawalActivity to its layout. The constructor looks up the balance, input and tip
 * views, then attaches a debouncing listener to each of the back, all-amount and submit views, all
 * routed to the same onViewClicked, which tells them apart by id. unbind clears the view fields
 * and detaches the three listeners, and may run only once.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;

public class ApplyWithdrawalActivity_ViewBinding implements Unbinder {
  private ApplyWithdrawalActivity target;

  /**
   * Held only so unbind can detach the back listener; the next two fields do the same for the
   * all-amount and submit views.
   */
  private View view7f0900ac;

  private View view7f0900ab;

  private View view7f0900ad;

  @UiThread
  public ApplyWithdrawalActivity_ViewBinding(ApplyWithdrawalActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyWithdrawalActivity_ViewBinding(final ApplyWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tv_surplus = Utils.findRequiredViewAsType(source, R.id.apply_cash_tv_surplus, "field 'tv_surplus'", TextView.class);
    target.et_input_price = Utils.findRequiredViewAsType(source, R.id.apply_cash_et_input_price, "field 'et_input_price'", EditText.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.apply_cash_tv_tips, "field 'tv_tips'", TextView.class);
    // Each listener passes the clicked view through, since one handler serves all three ids.
    view = Utils.findRequiredView(source, R.id.apply_cash_v_back, "method 'onViewClicked'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_cash_tv_all, "method 'onViewClicked'");
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_cash_tv_submit, "method 'onViewClicked'");
    view7f0900ad = view;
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
    ApplyWithdrawalActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_surplus = null;
    target.et_input_price = null;
    target.tv_tips = null;

    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
  }
}
