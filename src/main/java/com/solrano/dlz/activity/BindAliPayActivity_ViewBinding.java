/*
 * Connects BindAliPayActivity to its layout: the constructor fills the two inputs, the two panels
 * and the two account labels, then attaches debouncing listeners on the back and bind views, both
 * calling onViewClicked. unbind reverses this and throws if it is called again.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;

public class BindAliPayActivity_ViewBinding implements Unbinder {
  private BindAliPayActivity target;

  private View view7f0900ae;

  private View view7f0900b1;

  @UiThread
  public BindAliPayActivity_ViewBinding(BindAliPayActivity target) {
    // Looks up views from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAliPayActivity_ViewBinding(final BindAliPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the named class, and names the
    // field in the message.
    target.et_input_account = Utils.findRequiredViewAsType(source, R.id.alipay_et_input_account, "field 'et_input_account'", EditText.class);
    target.et_input_name = Utils.findRequiredViewAsType(source, R.id.alipay_et_input_name, "field 'et_input_name'", EditText.class);
    target.cl_bind = Utils.findRequiredViewAsType(source, R.id.alipay_cl_bind, "field 'cl_bind'", ConstraintLayout.class);
    target.tv_account_name = Utils.findRequiredViewAsType(source, R.id.alipay_tv_account_name, "field 'tv_account_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.alipay_tv_account, "field 'tv_account'", TextView.class);
    target.cl_list = Utils.findRequiredViewAsType(source, R.id.alipay_cl_list, "field 'cl_list'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.alipay_v_back, "method 'onViewClicked'");
    view7f0900ae = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap does not send the bind request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_tv_bind, "method 'onViewClicked'");
    view7f0900b1 = view;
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
    BindAliPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding ends.
    target.et_input_account = null;
    target.et_input_name = null;
    target.cl_bind = null;
    target.tv_account_name = null;
    target.tv_account = null;
    target.cl_list = null;

    // Detaching the listeners stops retained views from calling onViewClicked on an unbound
    // activity.
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
  }
}
