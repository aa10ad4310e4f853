/*
 * Wires RegisterActivity's fields and clicks to its layout. The constructor resolves each required
 * view from the source root, casting those that are also fields to their declared types, and gives
 * seven views a listener that forwards the clicked view to onViewClicked(View), so the activity
 * can switch on its id. unbind clears every field and listener, leaving the activity holding no
 * views.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each of these fields holds one click target only so its listener can be removed in unbind; the
   * constructor sets which view goes in which field.
   */
  private View view7f09009b;

  private View view7f090083;

  private View view7f090093;

  private View view7f090084;

  private View view7f090086;

  private View view7f090092;

  private View view7f090097;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.register_et_phone, "field 'et_phone'", EditText.class);
    target.et_verid = Utils.findRequiredViewAsType(source, R.id.register_et_verid, "field 'et_verid'", EditText.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener share one instance; a missing view or a wrong type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.register_btn_getphonecode, "field 'btn_getphonecode' and method 'onViewClicked'");
    target.btn_getphonecode = Utils.castView(view, R.id.register_btn_getphonecode, "field 'btn_getphonecode'", Button.class);
    view7f090083 = view;
    // The debouncing listener filters rapid repeated clicks before doClick, which passes the
    // clicked view on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_invitation_code = Utils.findRequiredViewAsType(source, R.id.register_et_invitation_code, "field 'et_invitation_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_tv_go_login, "field 'tv_go_login' and method 'onViewClicked'");
    target.tv_go_login = Utils.castView(view, R.id.register_tv_go_login, "field 'tv_go_login'", TextView.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_iv_select, "field 'iv_select' and method 'onViewClicked'");
    target.iv_select = Utils.castView(view, R.id.register_iv_select, "field 'iv_select'", ImageView.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_agreement, "field 'tv_agreement' and method 'onViewClicked'");
    target.tv_agreement = Utils.castView(view, R.id.register_tv_agreement, "field 'tv_agreement'", TextView.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, register and agreement-row views are click targets only, so no activity field is
    // set for them.
    view = Utils.findRequiredView(source, R.id.register_v_back, "method 'onViewClicked'");
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_register, "method 'onViewClicked'");
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_v_agreement_select, "method 'onViewClicked'");
    view7f090084 = view;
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
    RegisterActivity target = this.target;
    // Calling unbind twice fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_verid = null;
    target.btn_getphonecode = null;
    target.et_invitation_code = null;
    target.tv_go_login = null;
    target.iv_select = null;
    target.tv_agreement = null;

    // Detaching each listener drops its reference to the activity, so the views no longer keep it
    // reachable.
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
