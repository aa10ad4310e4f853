/*
 * Binds views from ChargedDetailsActivity's layout into the activity's fields and sends clicks on
 * four views to onViewClicked through debouncing listeners. unbind reverses both steps. The
 * constructor looks up every id in source and throws when one is missing, so the layout must
 * contain all of them. The four click views are kept in fields only so unbind can detach their
 * listeners. Construct the binder once after the content view is set, and call unbind at most
 * once.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binder for ChargedDetailsActivity: the three member tabs (text and underline), the
 * list with its refresh layout and empty-view parent, and the clicks of the three tabs and back.
 */
public class ChargedDetailsActivity_ViewBinding implements Unbinder {
  private ChargedDetailsActivity target;

  private View viewDvip;

  private View viewSvip;

  private View viewAgent;

  private View viewBack;

  @UiThread
  public ChargedDetailsActivity_ViewBinding(ChargedDetailsActivity target) {
    // Binds against the window's decor view, so it only works after setContentView. Before that,
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargedDetailsActivity_ViewBinding(final ChargedDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // has a different class.
    target.tv_dvip_txt = Utils.findRequiredViewAsType(source, R.id.charged_details_tv_dvip_txt, "field 'tv_dvip_txt'", TextView.class);
    target.v_dvip_line = Utils.findRequiredView(source, R.id.charged_details_v_dvip_line, "field 'v_dvip_line'");
    target.tv_svip_txt = Utils.findRequiredViewAsType(source, R.id.charged_details_tv_svip_txt, "field 'tv_svip_txt'", TextView.class);
    target.v_svip_line = Utils.findRequiredView(source, R.id.charged_details_v_svip_line, "field 'v_svip_line'");
    target.tv_agent_txt = Utils.findRequiredViewAsType(source, R.id.charged_details_tv_agent_txt, "field 'tv_agent_txt'", TextView.class);
    target.v_agent_line = Utils.findRequiredView(source, R.id.charged_details_v_agent_line, "field 'v_agent_line'");
    target.charged_details_sr = Utils.findRequiredViewAsType(source, R.id.charged_details_sr, "field 'charged_details_sr'", SmartRefreshLayout.class);
    target.charged_details_rv = Utils.findRequiredViewAsType(source, R.id.charged_details_rv, "field 'charged_details_rv'", RecyclerView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.charged_details_ll_parent, "field 'll_parent'", LinearLayout.class);
    // rl_agent is both a bound field and a click source, so it is found once and then cast. The
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.charged_details_rl_agent, "field 'rl_agent' and method 'onViewClicked'");
    target.rl_agent = Utils.castView(view, R.id.charged_details_rl_agent, "field 'rl_agent'", RelativeLayout.class);
    viewAgent = view;
    // DebouncingOnClickListener ignores clicks until a reset posted to the view runs, so a quick
    // double tap calls onViewClicked once. p0 is the tapped view, and the activity tells the four
    // views apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three remaining views are click sources only, so just the View handle is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.charged_details_rl_dvip, "method 'onViewClicked'");
    viewDvip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charged_details_rl_svip, "method 'onViewClicked'");
    viewSvip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charged_details_v_back, "method 'onViewClicked'");
    viewBack = view;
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
    ChargedDetailsActivity target = this.target;
    // A second unbind fails here instead of touching handles that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.tv_dvip_txt = null;
    target.v_dvip_line = null;
    target.tv_svip_txt = null;
    target.v_svip_line = null;
    target.tv_agent_txt = null;
    target.v_agent_line = null;
    target.charged_details_sr = null;
    target.charged_details_rv = null;
    target.ll_parent = null;
    target.rl_agent = null;

    // Removing the listeners stops the views from calling back into the released activity.
    viewAgent.setOnClickListener(null);
    viewAgent = null;
    viewDvip.setOnClickListener(null);
    viewDvip = null;
    viewSvip.setOnClickListener(null);
    viewSvip = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
