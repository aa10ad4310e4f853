/*
 * Binds EditInfoActivity's avatar, nickname and mobile fields to views in its layout. Clicks on
 * the back, avatar and nickname rows go to onViewClicked with the clicked view, so the activity
 * can tell them apart by id. Each lookup throws at once on a missing or mistyped view. unbind may
 * run only once and clears the fields and all three listeners.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife binder for EditInfoActivity: avatar, nickname and mobile, and the back, avatar and
 * nickname rows' clicks.
 */
public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  private View viewBack;

  private View viewAvatar;

  private View viewNikename;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Views are looked up in the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a CircleImageView;
    // the quoted name appears in that error.
    target.civ_avatar = Utils.findRequiredViewAsType(source, R.id.edit_info_civ_avatar, "field 'civ_avatar'", CircleImageView.class);
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.edit_info_tv_nikename, "field 'tv_nikename'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.edit_info_tv_mobile, "field 'tv_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_info_v_back, "method 'onViewClicked'");
    viewBack = view;
    // p0 is the clicked view, and its id picks the branch in onViewClicked; debouncing drops
    // repeat clicks until the main thread moves on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info_v_avatar, "method 'onViewClicked'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info_v_nikename, "method 'onViewClicked'");
    viewNikename = view;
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
    EditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_avatar = null;
    target.tv_nikename = null;
    target.tv_mobile = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewNikename.setOnClickListener(null);
    viewNikename = null;
  }
}
