/*
 * Connects InviteFriendsActivity's annotated fields and its click handler to views found under a
 * root view, and undoes that link in unbind. The constructor looks up each required view by id and
 * assigns it to the activity. It routes the back, copy-code and save-image buttons to
 * onViewClicked through debouncing listeners. The clicked views are kept in their own fields so
 * unbind can detach their listeners later, and unbind may run only once.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  private View view7f090141;

  private View view7f09013f;

  private View view7f090140;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // The one-argument form binds against the activity window's decor view. setContentView must
    // therefore already have run, or the required lookups will find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.iv_poster = Utils.findRequiredViewAsType(source, R.id.invite_friends_iv_poster, "field 'iv_poster'", ImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.invite_friends_tv_code, "field 'tv_code'", TextView.class);
    target.tv_my_code = Utils.findRequiredViewAsType(source, R.id.invite_tv_my_code, "field 'tv_my_code'", TextView.class);
    target.cl_poster = Utils.findRequiredViewAsType(source, R.id.invite_friends_cl_poster, "field 'cl_poster'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.invite_friends_v_back, "method 'onViewClicked'");
    view7f090141 = view;
    // The debouncing listener filters back-to-back repeated clicks. All three buttons share
    // onViewClicked, and each tap reaches it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friends_tv_copy_code, "method 'onViewClicked'");
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friends_tv_save_img, "method 'onViewClicked'");
    view7f090140 = view;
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
    InviteFriendsActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_poster = null;
    target.tv_code = null;
    target.tv_my_code = null;
    target.cl_poster = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through
    // target. After this the views no longer reference it.
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
  }
}
