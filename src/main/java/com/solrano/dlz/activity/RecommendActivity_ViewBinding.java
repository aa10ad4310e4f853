/*
 * Connects a RecommendActivity to its layout: the constructor looks up the list and refresh views
 * into the activity's fields and sends clicks on the back view to onViewClicked, and unbind later
 * undoes all of it. Lookups start from the decor view, so the content view must be set first.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  /**
   * Kept only so unbind can take off the click listener it set.
   */
  private View view7f0900cd;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    target.recommend_rv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommend_rv'", RecyclerView.class);
    target.recommend_sr = Utils.findRequiredViewAsType(source, R.id.recommend_sr, "field 'recommend_sr'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.recommend_v_back, "method 'onViewClicked'");
    view7f0900cd = view;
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
    RecommendActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend_rv = null;
    target.recommend_sr = null;

    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
  }
}
