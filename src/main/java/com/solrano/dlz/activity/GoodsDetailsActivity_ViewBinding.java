/*
 * Connects GoodsDetailsActivity's @BindView fields to views under a root view. It points seven
 * clickable views at the activity's onViewClicked(View), which switches on the view's id. Views
 * that are both a field and a click target are looked up once and then cast, so the field and the
 * listener refer to the same view. Each lookup fails at once if the id is missing from the layout
 * or has the wrong type, and the quoted description names the field or method in that failure.
 * unbind undoes all of this once, clearing fields and listeners.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;
import com.youth.banner.Banner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it; unbind uses the null
   * value to detect a repeated call.
   */
  private GoodsDetailsActivity target;

  /**
   * The seven view fields below hold every click target so unbind can remove each listener. Four
   * of these views have no field on the activity.
   */
  private View viewMaterial;

  private View viewGetVideo;

  private View viewEntity;

  private View viewBack;

  private View viewExplain;

  private View viewCopyUrl;

  private View viewCoupon;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.goods_banner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goods_banner'", Banner.class);
    target.tv_current_price = Utils.findRequiredViewAsType(source, R.id.goods_tv_current_price, "field 'tv_current_price'", TextView.class);
    target.tv_cost_price = Utils.findRequiredViewAsType(source, R.id.goods_tv_cost_price, "field 'tv_cost_price'", TextView.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.goods_tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.goods_tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.goods_tv_sales, "field 'tv_sales'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.goods_tv_video, "field 'tv_video'", TextView.class);
    target.tv_master = Utils.findRequiredViewAsType(source, R.id.goods_tv_master, "field 'tv_master'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_tv_material, "field 'tv_material' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before storing it; findRequiredView alone
    // only returns a plain View.
    target.tv_material = Utils.castView(view, R.id.goods_tv_material, "field 'tv_material'", TextView.class);
    viewMaterial = view;
    // DebouncingOnClickListener drops further clicks, on any debounced view, until a task it posts
    // to the main thread enables them again. A rapid double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_tv_get_video, "field 'tv_get_video' and method 'onViewClicked'");
    target.tv_get_video = Utils.castView(view, R.id.goods_tv_get_video, "field 'tv_get_video'", TextView.class);
    viewGetVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_tv_entity, "field 'tv_entity' and method 'onViewClicked'");
    target.tv_entity = Utils.castView(view, R.id.goods_tv_entity, "field 'tv_entity'", TextView.class);
    viewEntity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handling use the single-step typed lookup.
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.goods_ll_indicator, "field 'll_indicator'", LinearLayout.class);
    target.tv_special_note = Utils.findRequiredViewAsType(source, R.id.goods_tv_special_note, "field 'tv_special_note'", TextView.class);
    target.tv_coupon_price_txt = Utils.findRequiredViewAsType(source, R.id.goods_tv_coupon_price_txt, "field 'tv_coupon_price_txt'", TextView.class);
    target.tv_subsidy_txt = Utils.findRequiredViewAsType(source, R.id.goods_tv_subsidy_txt, "field 'tv_subsidy_txt'", TextView.class);
    target.tv_subsidy = Utils.findRequiredViewAsType(source, R.id.goods_tv_subsidy, "field 'tv_subsidy'", TextView.class);
    target.tv_pre_earning = Utils.findRequiredViewAsType(source, R.id.goods_tv_pre_earning, "field 'tv_pre_earning'", TextView.class);
    target.tv_commission = Utils.findRequiredViewAsType(source, R.id.goods_tv_commission, "field 'tv_commission'", TextView.class);
    // The next four views only carry the click listener. The activity has no field for them, so
    // only this class keeps their references.
    view = Utils.findRequiredView(source, R.id.goods_details_v_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_details_v_explain, "method 'onViewClicked'");
    viewExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_ll_copy_url, "method 'onViewClicked'");
    viewCopyUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_ll_coupon, "method 'onViewClicked'");
    viewCoupon = view;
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
    GoodsDetailsActivity target = this.target;
    // Calling unbind a second time fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, so later use of them in
    // the activity would hit null.
    target.goods_banner = null;
    target.tv_current_price = null;
    target.tv_cost_price = null;
    target.tv_coupon_price = null;
    target.tv_goods_name = null;
    target.tv_sales = null;
    target.tv_video = null;
    target.tv_master = null;
    target.tv_material = null;
    target.tv_get_video = null;
    target.tv_entity = null;
    target.ll_indicator = null;
    target.tv_special_note = null;
    target.tv_coupon_price_txt = null;
    target.tv_subsidy_txt = null;
    target.tv_subsidy = null;
    target.tv_pre_earning = null;
    target.tv_commission = null;

    // Listeners are removed before the references are dropped. Each listener holds the activity
    // and would otherwise keep it reachable from the view.
    viewMaterial.setOnClickListener(null);
    viewMaterial = null;
    viewGetVideo.setOnClickListener(null);
    viewGetVideo = null;
    viewEntity.setOnClickListener(null);
    viewEntity = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewExplain.setOnClickListener(null);
    viewExplain = null;
    viewCopyUrl.setOnClickListener(null);
    viewCopyUrl = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
  }
}
