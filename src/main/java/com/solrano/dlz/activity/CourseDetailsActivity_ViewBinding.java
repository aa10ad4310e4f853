/*
 * Binds CourseDetailsActivity's title bar, title text, video frame and video view fields to views
 * in its layout, and sends clicks on the back view to onViewClicked. The constructor looks up
 * every view in the given source and throws at once when one is missing or has the wrong type.
 * unbind may be called only once; it clears the fields and removes the click listener.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;

/**
 * ButterKnife binder for CourseDetailsActivity: title bar, video area, video view and back.
 */
public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  private View viewBack;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // With no source given, lookups run against the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.course_details_rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.course_details_tv_title, "field 'tv_title'", TextView.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.course_details_fl_video, "field 'fl_video'", FrameLayout.class);
    target.vv_video = Utils.findRequiredViewAsType(source, R.id.course_details_vv, "field 'vv_video'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.course_details_v_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops repeat clicks until the main thread has handled its next
    // message, so a quick double tap closes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.tv_title = null;
    target.fl_video = null;
    target.vv_video = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
