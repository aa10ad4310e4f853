/*
 * Binds a HomeFragment's view fields to views looked up by id in a root view, and sends clicks on
 * six of those views to the fragment's onViewClicked. The constructor finds each required view,
 * casts it and stores it on the fragment. For clickable views it also keeps the view in a field
 * here and attaches a listener. unbind must be called once after binding: it nulls the fragment's
 * fields and detaches every listener, and a second call throws.
 */
package com.solrano.dlz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.activity.R;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect that the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * These views are kept only so unbind can remove their listeners. For the top search and page
   * banner views they are the only references, since the fragment has no field for them.
   */
  private View lBannerView;
  private View rHBannerView;
  private View rLowBannerView;
  private View llSelectView;
  private View topSearchView;
  private View pageBannerView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is absent from source or the view has
    // another type. The quoted text names the field in that error.
    target.top_banner = Utils.findRequiredViewAsType(source, R.id.home_top_banner, "field 'top_banner'", Banner.class);
    target.mv_top_msg = Utils.findRequiredViewAsType(source, R.id.home_mv_top_msg, "field 'mv_top_msg'", MarqueeView.class);
    // Reused for each clickable lookup, and copied into a holder field before it is reassigned.
    View view;
    // Finding and casting are separate steps here because the same view also needs a listener. The
    // description names both the field and the method for error reporting.
    view = Utils.findRequiredView(source, R.id.home_iv_l_banner, "field 'iv_l_banner' and method 'onViewClicked'");
    target.iv_l_banner = Utils.castView(view, R.id.home_iv_l_banner, "field 'iv_l_banner'", ImageView.class);
    lBannerView = view;
    // The debouncing listener drops a click that arrives too soon after a previous one, so a rapid
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler, so the fragment must tell the views apart
        // through p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_iv_r_h_banner, "field 'iv_r_h_banner' and method 'onViewClicked'");
    target.iv_r_h_banner = Utils.castView(view, R.id.home_iv_r_h_banner, "field 'iv_r_h_banner'", ImageView.class);
    rHBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_iv_r_low_banner, "field 'iv_r_low_banner' and method 'onViewClicked'");
    target.iv_r_low_banner = Utils.castView(view, R.id.home_iv_r_low_banner, "field 'iv_r_low_banner'", ImageView.class);
    rLowBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_page = Utils.findRequiredViewAsType(source, R.id.home_iv_page, "field 'iv_page'", ImageView.class);
    target.home_srh = Utils.findRequiredViewAsType(source, R.id.home_srh, "field 'home_srh'", SmartRefreshHorizontal.class);
    target.home_rvh = Utils.findRequiredViewAsType(source, R.id.home_rvh, "field 'home_rvh'", RecyclerView.class);
    target.rv_bottom_goods = Utils.findRequiredViewAsType(source, R.id.home_rv_bottom_goods, "field 'rv_bottom_goods'", RecyclerView.class);
    target.home_sr = Utils.findRequiredViewAsType(source, R.id.home_sr, "field 'home_sr'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.home_ll_select, "field 'll_select' and method 'onViewClicked'");
    target.ll_select = Utils.castView(view, R.id.home_ll_select, "field 'll_select'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_top_header = Utils.findRequiredViewAsType(source, R.id.home_ll_top_header, "field 'll_top_header'", LinearLayout.class);
    target.ll_l_r_banner = Utils.findRequiredViewAsType(source, R.id.home_ll_l_r_banner, "field 'll_l_r_banner'", LinearLayout.class);
    // This view gets a listener but no fragment field, so topSearchView is its only reference.
    view = Utils.findRequiredView(source, R.id.home_ll_top_search, "method 'onViewClicked'");
    topSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_page_banner, "method 'onViewClicked'");
    pageBannerView = view;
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
    HomeFragment target = this.target;
    // A second unbind, or one without a successful binding, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call reaches the exception above.
    this.target = null;

    target.top_banner = null;
    target.mv_top_msg = null;
    target.iv_l_banner = null;
    target.iv_r_h_banner = null;
    target.iv_r_low_banner = null;
    target.iv_page = null;
    target.home_srh = null;
    target.home_rvh = null;
    target.rv_bottom_goods = null;
    target.home_sr = null;
    target.ll_select = null;
    target.ll_top_header = null;
    target.ll_l_r_banner = null;

    // Each anonymous listener captures the fragment. Detaching it stops a view that outlives the
    // fragment from keeping the fragment reachable.
    lBannerView.setOnClickListener(null);
    lBannerView = null;
    rHBannerView.setOnClickListener(null);
    rHBannerView = null;
    rLowBannerView.setOnClickListener(null);
    rLowBannerView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    topSearchView.setOnClickListener(null);
    topSearchView = null;
    pageBannerView.setOnClickListener(null);
    pageBannerView = null;
  }
}
