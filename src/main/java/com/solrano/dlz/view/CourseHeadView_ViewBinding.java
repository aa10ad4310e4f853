/*
 * Binds the four header views of CourseHeadView from a root view into its fields, and clears them
 * again on unbind.
 */
package com.solrano.dlz.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrano.dlz.activity.R;

public class CourseHeadView_ViewBinding implements Unbinder {
  private CourseHeadView target;

  @UiThread
  public CourseHeadView_ViewBinding(CourseHeadView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name goes into the error message.
    target.ll_top_banner = Utils.findRequiredViewAsType(source, R.id.course_ll_top_banner, "field 'll_top_banner'", LinearLayout.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.course_iv_banner, "field 'iv_banner'", ImageView.class);
    target.rv_calss = Utils.findRequiredViewAsType(source, R.id.course_rv_calss, "field 'rv_calss'", RecyclerView.class);
    target.ll_not_data = Utils.findRequiredViewAsType(source, R.id.course_ll_not_data, "field 'll_not_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHeadView target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the host drop its references to the views.
    target.ll_top_banner = null;
    target.iv_banner = null;
    target.rv_calss = null;
    target.ll_not_data = null;
  }
}
