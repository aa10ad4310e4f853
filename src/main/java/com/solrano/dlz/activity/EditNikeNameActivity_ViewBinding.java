/*
 * Wires the nickname activity's layout to the activity. The EditText is stored in the activity's
 * et_nikename field. The back and save views both send clicks to the one onViewClicked(View),
 * which tells them apart by the view passed in. The constructor must run after the layout is set,
 * because every lookup searches the given root. unbind reverses the wiring once.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;

public class EditNikeNameActivity_ViewBinding implements Unbinder {
  private EditNikeNameActivity target;

  /**
   * Kept here because the activity has no field for this view, and unbind needs it to detach the
   * listener.
   */
  private View viewBack;

  private View viewSave;

  @UiThread
  public EditNikeNameActivity_ViewBinding(EditNikeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNikeNameActivity_ViewBinding(final EditNikeNameActivity target, View source) {
    this.target = target;

    View view;
    target.et_nikename = Utils.findRequiredViewAsType(source, R.id.edit_nikename_et_nikename, "field 'et_nikename'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_nikename_v_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_nikename_v_save, "method 'onViewClicked'");
    viewSave = view;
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
    EditNikeNameActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_nikename = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
