/*
 * Connects a DataFragment to the views of its inflated layout, then releases them again. The
 * constructor looks up each required view under `source` by id and stores it in one of the
 * fragment's fields. It also gives nine views a debouncing click listener that forwards to the
 * fragment's single `onViewClicked(View)`. `unbind()` is meant to be called once, after the
 * constructor: it nulls every field it set and detaches every listener it added.
 */
package com.solrano.dlz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and `unbind()`; a null value marks the bindings as already
   * cleared.
   */
  private DataFragment target;

  /**
   * Each clickable view is kept in its own field so `unbind()` can remove its listener later; the
   * fragment does not hold these views itself.
   */
  private View vToday;

  private View vYesterday;

  private View vSeven;

  private View vThirty;

  private View ivSwitch;

  private View tvCreateTime;

  private View tvOrder;

  private View tvTbAuth;

  private View tvSwitch;

  /**
   * Must run on the main thread, because it touches views and sets listeners.
   */
  @UiThread
  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    View view;
    // A view missing under `source` makes the lookup fail, and the quoted description names the
    // field in the error. A view of another type fails the `TextView` cast in the same way.
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.data_tv_today, "field 'tv_today'", TextView.class);
    // The underline views are only shown and hidden, so they are bound as plain `View` without a
    // cast.
    target.tv_today_line = Utils.findRequiredView(source, R.id.data_tv_today_line, "field 'tv_today_line'");
    target.tv_yesterday = Utils.findRequiredViewAsType(source, R.id.data_tv_yesterday, "field 'tv_yesterday'", TextView.class);
    target.tv_yesterday_line = Utils.findRequiredView(source, R.id.data_tv_yesterday_line, "field 'tv_yesterday_line'");
    target.tv_seven = Utils.findRequiredViewAsType(source, R.id.data_tv_seven, "field 'tv_seven'", TextView.class);
    target.tv_seven_line = Utils.findRequiredView(source, R.id.data_tv_seven_line, "field 'tv_seven_line'");
    target.tv_thirty = Utils.findRequiredViewAsType(source, R.id.data_tv_thirty, "field 'tv_thirty'", TextView.class);
    target.tv_thirty_line = Utils.findRequiredView(source, R.id.data_tv_thirty_line, "field 'tv_thirty_line'");
    target.tv_sale = Utils.findRequiredViewAsType(source, R.id.data_tv_sale, "field 'tv_sale'", TextView.class);
    target.tv_valid = Utils.findRequiredViewAsType(source, R.id.data_tv_valid, "field 'tv_valid'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.data_tv_all, "field 'tv_all'", TextView.class);
    target.tv_invalid = Utils.findRequiredViewAsType(source, R.id.data_tv_invalid, "field 'tv_invalid'", TextView.class);
    target.tv_all_txt = Utils.findRequiredViewAsType(source, R.id.data_tv_all_txt, "field 'tv_all_txt'", TextView.class);
    target.tv_valid_txt = Utils.findRequiredViewAsType(source, R.id.data_tv_valid_txt, "field 'tv_valid_txt'", TextView.class);
    target.tv_invalid_txt = Utils.findRequiredViewAsType(source, R.id.data_tv_invalid_txt, "field 'tv_invalid_txt'", TextView.class);
    // The refresh layout and the list are bound like the text views; the fragment drives loading
    // through them.
    target.data_sr = Utils.findRequiredViewAsType(source, R.id.data_sr, "field 'data_sr'", SmartRefreshLayout.class);
    target.data_rv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'data_rv'", RecyclerView.class);
    target.ll_center = Utils.findRequiredViewAsType(source, R.id.data_ll_center, "field 'll_center'", LinearLayout.class);
    target.ll_tb_auth = Utils.findRequiredViewAsType(source, R.id.order_ll_tb_auth, "field 'll_tb_auth'", LinearLayout.class);
    // All nine clickable views route to the same `target.onViewClicked`, so that method must
    // branch on the view's id to tell the period tabs, switches, sort headers and auth link apart.
    view = Utils.findRequiredView(source, R.id.data_v_today, "method 'onViewClicked'");
    vToday = view;
    // `DebouncingOnClickListener` ignores a second click that arrives before the first has been
    // dispatched, so a double tap calls `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_v_yesterday, "method 'onViewClicked'");
    vYesterday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_v_seven, "method 'onViewClicked'");
    vSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_v_thirty, "method 'onViewClicked'");
    vThirty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_iv_switch, "method 'onViewClicked'");
    ivSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_tv_create_time, "method 'onViewClicked'");
    tvCreateTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_tv_order, "method 'onViewClicked'");
    tvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is looked up in the same `source` as the others, so the layout must contain it even
    // though its prefix differs.
    view = Utils.findRequiredView(source, R.id.order_tv_tb_auth, "method 'onViewClicked'");
    tvTbAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_tv_switch, "method 'onViewClicked'");
    tvSwitch = view;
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
    DataFragment target = this.target;
    // A second `unbind()` finds `target` already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `this.target` is cleared before the fields are released, so a failure partway through still
    // counts as unbound.
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without keeping them reachable.
    target.tv_today = null;
    target.tv_today_line = null;
    target.tv_yesterday = null;
    target.tv_yesterday_line = null;
    target.tv_seven = null;
    target.tv_seven_line = null;
    target.tv_thirty = null;
    target.tv_thirty_line = null;
    target.tv_sale = null;
    target.tv_valid = null;
    target.tv_all = null;
    target.tv_invalid = null;
    target.tv_all_txt = null;
    target.tv_valid_txt = null;
    target.tv_invalid_txt = null;
    target.data_sr = null;
    target.data_rv = null;
    target.ll_center = null;
    target.ll_tb_auth = null;

    // The listeners are removed as well as the references dropped, because each anonymous listener
    // captured `target` and would otherwise keep the fragment reachable from the view.
    vToday.setOnClickListener(null);
    vToday = null;
    vYesterday.setOnClickListener(null);
    vYesterday = null;
    vSeven.setOnClickListener(null);
    vSeven = null;
    vThirty.setOnClickListener(null);
    vThirty = null;
    ivSwitch.setOnClickListener(null);
    ivSwitch = null;
    tvCreateTime.setOnClickListener(null);
    tvCreateTime = null;
    tvOrder.setOnClickListener(null);
    tvOrder = null;
    tvTbAuth.setOnClickListener(null);
    tvTbAuth = null;
    tvSwitch.setOnClickListener(null);
    tvSwitch = null;
  }
}
