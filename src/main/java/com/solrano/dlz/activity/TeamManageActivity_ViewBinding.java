/*
 * Binds TeamManageActivity's parent layout, list and refresh layout fields to views in its layout,
 * and sends clicks on the back view to onViewClicked. Lookups throw at once on a missing or
 * mistyped view. unbind is allowed only once and clears the fields and the listener.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binder for TeamManageActivity: the list, its refresh layout, the empty view's parent
 * and the back button.
 */
public class TeamManageActivity_ViewBinding implements Unbinder {
  private TeamManageActivity target;

  private View viewBack;

  @UiThread
  public TeamManageActivity_ViewBinding(TeamManageActivity target) {
    // Defaults to the decor view, which holds the content once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamManageActivity_ViewBinding(final TeamManageActivity target, View source) {
    this.target = target;

    View view;
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.team_manage_ll_parent, "field 'll_parent'", LinearLayout.class);
    target.team_rv = Utils.findRequiredViewAsType(source, R.id.team_manage_rv, "field 'team_rv'", RecyclerView.class);
    target.team_sr = Utils.findRequiredViewAsType(source, R.id.team_manage_sr, "field 'team_sr'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.team_manage_v_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is not passed on; debouncing
        // drops repeat clicks.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw at the check above.
    this.target = null;

    target.ll_parent = null;
    target.team_rv = null;
    target.team_sr = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
