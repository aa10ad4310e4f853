/*
 * Found by ButterKnife.bind(this, view) in RechargeHeadView. The constructor looks up each view by
 * id, casts it and stores it in the target's package-visible fields. It gives the two bank rows
 * and the submit button a click listener that calls onViewClicked. unbind undoes this exactly
 * once, clearing the fields and removing the three listeners.
 */
package com.solrano.dlz.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.activity.R;

/**
 * Binds the recharge header's views and sends the two bank rows' and the submit button's clicks
 * to RechargeHeadView.onViewClicked.
 */
public class RechargeHeadView_ViewBinding implements Unbinder {
  private RechargeHeadView target;

  /**
   * The clickable views are kept here only so unbind can take their listeners off again.
   */
  private View viewPublic;

  private View viewPrivate;

  private View viewSubmit;

  @UiThread
  public RechargeHeadView_ViewBinding(final RechargeHeadView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the layout
    // lacks the id, so a renamed id fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.recharge_head_ll_public, "field 'll_public' and method 'onViewClicked'");
    target.ll_public = Utils.castView(view, R.id.recharge_head_ll_public, "field 'll_public'", LinearLayout.class);
    viewPublic = view;
    // The debouncing listener drops further clicks until the main thread has run the re-enable
    // posted after the first one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_public_name = Utils.findRequiredViewAsType(source, R.id.recharge_head_tv_public_name, "field 'tv_public_name'", TextView.class);
    target.tv_public_bank = Utils.findRequiredViewAsType(source, R.id.recharge_head_tv_public_bank, "field 'tv_public_bank'", TextView.class);
    target.tv_public_account = Utils.findRequiredViewAsType(source, R.id.recharge_head_tv_public_account, "field 'tv_public_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_head_ll_private, "field 'll_private' and method 'onViewClicked'");
    target.ll_private = Utils.castView(view, R.id.recharge_head_ll_private, "field 'll_private'", LinearLayout.class);
    viewPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_private_name = Utils.findRequiredViewAsType(source, R.id.recharge_head_tv_private_name, "field 'tv_private_name'", TextView.class);
    target.tv_private_bank = Utils.findRequiredViewAsType(source, R.id.recharge_head_tv_private_bank, "field 'tv_private_bank'", TextView.class);
    target.tv_private_account = Utils.findRequiredViewAsType(source, R.id.recharge_head_tv_private_account, "field 'tv_private_account'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.recharge_head_tv_min, "field 'tv_min'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.recharge_head_et_amount, "field 'et_amount'", EditText.class);
    target.et_numbers = Utils.findRequiredViewAsType(source, R.id.recharge_head_et_numbers, "field 'et_numbers'", EditText.class);
    target.ll_not_data = Utils.findRequiredViewAsType(source, R.id.recharge_head_ll_not_data, "field 'll_not_data'", LinearLayout.class);
    // The submit button has no field on the target; the view is only looked up here and kept in
    // viewSubmit.
    view = Utils.findRequiredView(source, R.id.recharge_head_btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    RechargeHeadView target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_public = null;
    target.tv_public_name = null;
    target.tv_public_bank = null;
    target.tv_public_account = null;
    target.ll_private = null;
    target.tv_private_name = null;
    target.tv_private_bank = null;
    target.tv_private_account = null;
    target.tv_min = null;
    target.et_amount = null;
    target.et_numbers = null;
    target.ll_not_data = null;

    // Removing the listeners stops the views from keeping the target alive through the listener
    // classes, which hold it.
    viewPublic.setOnClickListener(null);
    viewPublic = null;
    viewPrivate.setOnClickListener(null);
    viewPrivate = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
