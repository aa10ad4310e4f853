/*
 * Wires LoginActivity's six annotated view fields and its single onViewClicked handler to the
 * views under a root view, and removes the wiring in unbind. Three views (code button, register
 * link, agreement text) are both fields and click targets, so each is looked up once and then
 * cast. Three others (back, login, agreement selector) are click targets only and are not stored
 * on the activity. Every clickable view is kept in its own field here so its listener can be
 * removed later, and unbind can run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090137;

  private View view7f090136;

  private View view7f090142;

  private View view7f09013a;

  private View view7f090135;

  private View view7f090138;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'et_phone'", EditText.class);
    target.et_verid = Utils.findRequiredViewAsType(source, R.id.login_et_verid, "field 'et_verid'", EditText.class);
    // The description names both the field and the method, so a missing view reports which binding
    // failed. castView then checks the type of the view already found instead of looking it up
    // again.
    view = Utils.findRequiredView(source, R.id.login_btn_getphonecode, "field 'btn_getphonecode' and method 'onViewClicked'");
    target.btn_getphonecode = Utils.castView(view, R.id.login_btn_getphonecode, "field 'btn_getphonecode'", Button.class);
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_go_register, "field 'tv_go_register' and method 'onViewClicked'");
    target.tv_go_register = Utils.castView(view, R.id.login_tv_go_register, "field 'tv_go_register'", TextView.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_select is bound as a field only. Its tap area is login_v_agreement_select, bound further
    // down.
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.login_iv_select, "field 'iv_select'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_tv_agreement, "field 'tv_agreement' and method 'onViewClicked'");
    target.tv_agreement = Utils.castView(view, R.id.login_tv_agreement, "field 'tv_agreement'", TextView.class);
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and login have no field in LoginActivity; only the listener holder is kept here, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.login_v_back, "method 'onViewClicked'");
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_login, "method 'onViewClicked'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps on this separate selector view flip iv_select's activated state in onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_v_agreement_select, "method 'onViewClicked'");
    view7f090138 = view;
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
    LoginActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.et_phone = null;
    target.et_verid = null;
    target.btn_getphonecode = null;
    target.tv_go_register = null;
    target.iv_select = null;
    target.tv_agreement = null;

    // Each stored clickable view has its listener removed. The non-clickable views (et_phone,
    // et_verid, iv_select) need only their field cleared above.
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
  }
}
