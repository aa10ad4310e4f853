/*
 * Connects OpenAccountActivity's fields and its onViewClicked handler to views found by id, and
 * unbind releases them. The confirm view is both a bound field and a click source, so it is found
 * once and then cast for the field.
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

public class OpenAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are gone, and a further unbind throws.
   */
  private OpenAccountActivity target;

  private View view2131231361;

  private View view2131231363;

  private View view2131231364;

  @UiThread
  public OpenAccountActivity_ViewBinding(OpenAccountActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenAccountActivity_ViewBinding(final OpenAccountActivity target, View source) {
    this.target = target;

    View view;
    target.et_input_phone = Utils.findRequiredViewAsType(source, R.id.open_account_et_input_phone, "field 'et_input_phone'", EditText.class);
    target.tv_vip_type = Utils.findRequiredViewAsType(source, R.id.open_account_tv_vip_type, "field 'tv_vip_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_account_tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    // Casts the view found above into the tv_ok field; this throws if the view is not a TextView.
    target.tv_ok = Utils.castView(view, R.id.open_account_tv_ok, "field 'tv_ok'", TextView.class);
    view2131231361 = view;
    // The debouncing listener ignores rapid repeat taps and forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_account_v_back, "method 'onViewClicked'");
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_account_v_kaihu_type, "method 'onViewClicked'");
    view2131231364 = view;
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
    OpenAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input_phone = null;
    target.tv_vip_type = null;
    target.tv_ok = null;

    // Listeners are removed along with the references, so no tap reaches the activity after
    // unbinding.
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
    view2131231363.setOnClickListener(null);
    view2131231363 = null;
    view2131231364.setOnClickListener(null);
    view2131231364 = null;
  }
}
