/*
 * Wires the views of the VIP purchase screen into fields of an OpenVIPActivity and routes clicks
 * on nine of those views to its single onViewClicked(View) method. The constructor looks up each
 * view by id in the source tree, casts it to the field's declared type and stores it on the
 * activity. Views that also take clicks are kept in this object's own fields so unbind can detach
 * their listeners later. unbind undoes all of this once: it clears the activity's view fields,
 * removes the listeners and drops its reference to the activity, so a second call fails.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpenVIPActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  private OpenVIPActivity target;

  /**
   * Each of these View fields keeps a view that was given a click listener, only so that unbind
   * can remove that listener; the activity never reads them.
   */
  private View tvAgreementView;

  private View btnRenewView;

  private View llOpenBtnView;

  private View llMoreView;

  private View rlSvipView;

  private View rlDiamondVipView;

  private View backView;

  private View serviceView;

  private View openBtnView;

  @UiThread
  public OpenVIPActivity_ViewBinding(OpenVIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVIPActivity_ViewBinding(final OpenVIPActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first looked up untyped, then cast for the activity's
    // field, then given a listener.
    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field when the
    // id is absent from the tree or the view is not of the given class. A layout change that drops
    // or retypes a view therefore fails here, when binding, rather than later as a null or wrongly
    // typed field.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.open_vip_tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_vip_tv_agreement, "field 'tv_agreement' and method 'onViewClicked'");
    target.tv_agreement = Utils.castView(view, R.id.open_vip_tv_agreement, "field 'tv_agreement'", TextView.class);
    tvAgreementView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches onViewClicked once. Every listener in this constructor calls the
    // same method, so the activity must tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_btn_renew, "field 'btn_renew' and method 'onViewClicked'");
    target.btn_renew = Utils.castView(view, R.id.open_vip_btn_renew, "field 'btn_renew'", Button.class);
    btnRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.open_vip_ll_buy, "field 'll_buy'", LinearLayout.class);
    target.ll_renew = Utils.findRequiredViewAsType(source, R.id.opne_vip_ll_renew, "field 'll_renew'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.open_vip_ll_open_btn, "field 'll_open_btn' and method 'onViewClicked'");
    target.ll_open_btn = Utils.castView(view, R.id.open_vip_ll_open_btn, "field 'll_open_btn'", LinearLayout.class);
    llOpenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civ_avatar = Utils.findRequiredViewAsType(source, R.id.renew_vip_civ_avatar, "field 'civ_avatar'", CircleImageView.class);
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.renew_vip_tv_nikename, "field 'tv_nikename'", TextView.class);
    target.tv_video_count = Utils.findRequiredViewAsType(source, R.id.renew_vip_tv_video_count, "field 'tv_video_count'", TextView.class);
    target.iv_service = Utils.findRequiredViewAsType(source, R.id.open_vip_iv_service, "field 'iv_service'", ImageView.class);
    target.opne_vip_vp = Utils.findRequiredViewAsType(source, R.id.opne_vip_vp, "field 'opne_vip_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.open_vip_ll_more, "field 'll_more' and method 'onViewClicked'");
    target.ll_more = Utils.castView(view, R.id.open_vip_ll_more, "field 'll_more'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_more_arrow = Utils.findRequiredViewAsType(source, R.id.open_vip_iv_more_arrow, "field 'iv_more_arrow'", ImageView.class);
    target.ll_svip_quanyi = Utils.findRequiredViewAsType(source, R.id.open_vip_ll_svip_quanyi, "field 'll_svip_quanyi'", LinearLayout.class);
    target.ll_diamond_vip_quanyi = Utils.findRequiredViewAsType(source, R.id.open_vip_ll_diamond_vip_quanyi, "field 'll_diamond_vip_quanyi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.open_vip_rl_svip, "field 'rl_svip' and method 'onViewClicked'");
    // rl_svip and rl_diamond_vip are both clickable rows sharing onViewClicked; which one was
    // chosen is decided by the activity from the clicked view's id.
    target.rl_svip = Utils.castView(view, R.id.open_vip_rl_svip, "field 'rl_svip'", RelativeLayout.class);
    rlSvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_svip = Utils.findRequiredViewAsType(source, R.id.open_vip_tv_svip, "field 'tv_svip'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.v_svip_line = Utils.findRequiredView(source, R.id.open_vip_v_svip_line, "field 'v_svip_line'");
    view = Utils.findRequiredView(source, R.id.open_vip_rl_diamond_vip, "field 'rl_diamond_vip' and method 'onViewClicked'");
    target.rl_diamond_vip = Utils.castView(view, R.id.open_vip_rl_diamond_vip, "field 'rl_diamond_vip'", RelativeLayout.class);
    rlDiamondVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_diamond_vip = Utils.findRequiredViewAsType(source, R.id.open_vip_tv_diamond_vip, "field 'tv_diamond_vip'", TextView.class);
    target.v_diamond_vip_line = Utils.findRequiredView(source, R.id.open_vip_v_diamond_vip_line, "field 'v_diamond_vip_line'");
    target.tv_more_txt = Utils.findRequiredViewAsType(source, R.id.open_vip_tv_more_txt, "field 'tv_more_txt'", TextView.class);
    target.iv_mastar = Utils.findRequiredViewAsType(source, R.id.open_vip_iv_mastar, "field 'iv_mastar'", ImageView.class);
    target.iv_crotonl = Utils.findRequiredViewAsType(source, R.id.open_vip_iv_crotonl, "field 'iv_crotonl'", ImageView.class);
    target.iv_four_dimensional = Utils.findRequiredViewAsType(source, R.id.open_vip_iv_four_dimensional, "field 'iv_four_dimensional'", ImageView.class);
    target.iv_team = Utils.findRequiredViewAsType(source, R.id.open_vip_iv_team, "field 'iv_team'", ImageView.class);
    target.iv_goods_link = Utils.findRequiredViewAsType(source, R.id.open_vip_iv_goods_link, "field 'iv_goods_link'", ImageView.class);
    target.iv_sucai = Utils.findRequiredViewAsType(source, R.id.open_vip_iv_sucai, "field 'iv_sucai'", ImageView.class);
    target.iv_goods_video = Utils.findRequiredViewAsType(source, R.id.open_vip_iv_goods_video, "field 'iv_goods_video'", ImageView.class);
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.open_vip_iv_goods, "field 'iv_goods'", ImageView.class);
    target.cl_is_vip = Utils.findRequiredViewAsType(source, R.id.open_vip_cl_is_vip, "field 'cl_is_vip'", ConstraintLayout.class);
    target.tv_vip_expalin = Utils.findRequiredViewAsType(source, R.id.open_vip_tv_vip_expalin, "field 'tv_vip_expalin'", TextView.class);
    target.iv_vip_icon = Utils.findRequiredViewAsType(source, R.id.renew_vip_iv_vip_icon, "field 'iv_vip_icon'", ImageView.class);
    target.tv_video_count_tips = Utils.findRequiredViewAsType(source, R.id.renew_vip_tv_video_count_tips, "field 'tv_video_count_tips'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.renew_vip_tv_tips, "field 'tv_tips'", TextView.class);
    target.v_vip_bg = Utils.findRequiredView(source, R.id.renew_vip_v_vip_bg, "field 'v_vip_bg'");
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.open_vip_tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.renew_vip_tv_tag, "field 'tv_tag'", TextView.class);
    // The back, service and renew open-button views take clicks but have no field on the activity;
    // only this binding keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.open_vip_v_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_v_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renew_vip_v_open_btn, "method 'onViewClicked'");
    openBtnView = view;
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
    OpenVIPActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Nulling each view field stops the activity from holding the old view tree; activity code
    // that touches these fields after unbind gets null.
    target.tv_price = null;
    target.tv_agreement = null;
    target.btn_renew = null;
    target.ll_buy = null;
    target.ll_renew = null;
    target.ll_open_btn = null;
    target.civ_avatar = null;
    target.tv_nikename = null;
    target.tv_video_count = null;
    target.iv_service = null;
    target.opne_vip_vp = null;
    target.ll_more = null;
    target.iv_more_arrow = null;
    target.ll_svip_quanyi = null;
    target.ll_diamond_vip_quanyi = null;
    target.rl_svip = null;
    target.tv_svip = null;
    target.v_svip_line = null;
    target.rl_diamond_vip = null;
    target.tv_diamond_vip = null;
    target.v_diamond_vip_line = null;
    target.tv_more_txt = null;
    target.iv_mastar = null;
    target.iv_crotonl = null;
    target.iv_four_dimensional = null;
    target.iv_team = null;
    target.iv_goods_link = null;
    target.iv_sucai = null;
    target.iv_goods_video = null;
    target.iv_goods = null;
    target.cl_is_vip = null;
    target.tv_vip_expalin = null;
    target.iv_vip_icon = null;
    target.tv_video_count_tips = null;
    target.tv_tips = null;
    target.v_vip_bg = null;
    target.tv_pay = null;
    target.tv_tag = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listeners. All nine fields were assigned in the constructor, so none is null on
    // the first unbind.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btnRenewView.setOnClickListener(null);
    btnRenewView = null;
    llOpenBtnView.setOnClickListener(null);
    llOpenBtnView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    rlSvipView.setOnClickListener(null);
    rlSvipView = null;
    rlDiamondVipView.setOnClickListener(null);
    rlDiamondVipView = null;
    backView.setOnClickListener(null);
    backView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    openBtnView.setOnClickListener(null);
    openBtnView = null;
  }
}
