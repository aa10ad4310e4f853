/*
 * Butter Knife binding for CourseFragment. The constructor looks up the two views by id in source
 * and assigns them to the fragment's fields, failing if either is missing or has the wrong type.
 * unbind nulls those fields and the target, and a second call to unbind throws
 * IllegalStateException.
 */
package com.solrano.dlz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrano.dlz.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.course_rv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'course_rv'", RecyclerView.class);
    target.course_sr = Utils.findRequiredViewAsType(source, R.id.course_sr, "field 'course_sr'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_rv = null;
    target.course_sr = null;
  }
}
