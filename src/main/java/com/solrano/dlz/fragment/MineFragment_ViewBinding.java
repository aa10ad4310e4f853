/*
 * Binds the views of the mine screen's layout into a MineFragment, wires its clickable areas, and
 * undoes both on request. The constructor looks up every view under the given root by id and
 * stores most of them straight into the fragment's fields. It also attaches a debounced click
 * listener to thirty-three views, all forwarding to the fragment's single onViewClicked(View).
 * Each of those views is kept in one of this object's own fields, because unbind needs them to
 * detach the listeners. The constructor must run on the UI thread once the layout exists, and
 * unbind may run at most once after it.
 */
package com.solrano.dlz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.activity.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing Unbinder gives callers one method, unbind, to reverse everything the constructor
 * did, so one instance has to remember both the fragment and every view it attached a listener to.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind sets it to null, and
   * that null is the flag unbind checks to reject a second call.
   */
  private MineFragment target;

  /**
   * Each view field below keeps exactly one view that received a click listener, so unbind can
   * call setOnClickListener(null) on that same view. This one holds the view found as
   * R.id.mine_ll_task, the only listened-to view that is also stored in a fragment field.
   */
  private View view2131231236;

  /**
   * Holds R.id.mine_iv_setting. Like every view field from here down, it is set only in the
   * constructor and cleared only in unbind, and this binding stores the view nowhere else.
   */
  private View view2131231208;

  private View view2131231184;

  private View view2131231287;

  private View view2131231290;

  private View view2131231297;

  private View view2131231295;

  private View view2131231278;

  private View view2131231303;

  private View view2131231291;

  private View view2131231296;

  private View view2131231280;

  private View view2131231283;

  private View view2131231292;

  private View view2131231289;

  private View view2131231288;

  private View view2131231285;

  /**
   * This field and the next three hold the views for mine_tv_recharge, mine_tv_withdrawal,
   * mine_tv_detailed and mine_tv_open_account, which are bound for clicks only.
   */
  private View view2131231267;

  private View view2131231275;

  private View view2131231257;

  private View view2131231266;

  private View view2131231239;

  private View view2131231240;

  private View view2131231279;

  private View view2131231281;

  private View view2131231284;

  private View view2131231293;

  /**
   * The last six fields hold the mine_ll_agent_vip_* and mine_ll_agent_* rows. Their declaration
   * order does not follow the digits in their names, so pair each one with its row by the
   * constructor's assignment, not by sorting.
   */
  private View view2131231232;

  private View view2131231231;

  private View view2131231233;

  private View view2131231227;

  private View view2131231226;

  private View view2131231228;

  /**
   * source is the inflated root that all ids are resolved under. Every lookup is required: a
   * missing id makes Utils throw an IllegalStateException quoting the description string, such as
   * "field 'civ_avatar'". A layout lacking any one of these ids therefore fails here instead of
   * later with a null field. target is final so the anonymous listeners can capture it.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Stored before any lookup. If a lookup below throws, the constructor never returns, so no
    // unbind exists for the fields already written.
    this.target = target;

    // Scratch reference reused for every view that gets a listener. Each value is copied into its
    // own field before the variable is reassigned, since unbind could not reach it otherwise.
    View view;
    // Plain field bindings with no listener. Writing target's fields directly requires them to be
    // non-private in MineFragment, which shares this package. The class argument is checked at
    // runtime, so a widget of another type in the layout fails here with an exception naming the
    // field.
    target.civ_avatar = Utils.findRequiredViewAsType(source, R.id.mine_civ_avatar, "field 'civ_avatar'", CircleImageView.class);
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.mine_tv_nikename, "field 'tv_nikename'", TextView.class);
    target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.mine_tv_video_num, "field 'tv_video_num'", TextView.class);
    target.tv_material = Utils.findRequiredViewAsType(source, R.id.mine_tv_material, "field 'tv_material'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.mine_tv_video, "field 'tv_video'", TextView.class);
    target.tv_entity = Utils.findRequiredViewAsType(source, R.id.mine_tv_entity, "field 'tv_entity'", TextView.class);
    target.tv_link = Utils.findRequiredViewAsType(source, R.id.mine_tv_link, "field 'tv_link'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.mine_iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_is_vip = Utils.findRequiredViewAsType(source, R.id.mine_tv_is_vip, "field 'tv_is_vip'", TextView.class);
    target.tv_bind_tiktok = Utils.findRequiredViewAsType(source, R.id.mine_tv_bind_tiktok, "field 'tv_bind_tiktok'", TextView.class);
    target.tv_bind_taobao = Utils.findRequiredViewAsType(source, R.id.mine_tv_bind_taobao, "field 'tv_bind_taobao'", TextView.class);
    target.tv_my_surplus = Utils.findRequiredViewAsType(source, R.id.mine_tv_my_surplus, "field 'tv_my_surplus'", TextView.class);
    target.tv_bind_alipay = Utils.findRequiredViewAsType(source, R.id.mine_tv_bind_alipay, "field 'tv_bind_alipay'", TextView.class);
    target.tv_business = Utils.findRequiredViewAsType(source, R.id.mine_tv_business, "field 'tv_business'", TextView.class);
    target.iv_vip_tag = Utils.findRequiredViewAsType(source, R.id.mine_iv_vip_tag, "field 'iv_vip_tag'", ImageView.class);
    // Looked up without a class, so v_unread stays a plain View and only its existence is checked;
    // the same holds for the line views below.
    target.v_unread = Utils.findRequiredView(source, R.id.mine_v_unread, "field 'v_unread'");
    target.rl_agent_top = Utils.findRequiredViewAsType(source, R.id.mine_rl_agent_top, "field 'rl_agent_top'", RelativeLayout.class);
    target.tv_account_surplus = Utils.findRequiredViewAsType(source, R.id.mine_tv_account_surplus, "field 'tv_account_surplus'", TextView.class);
    // ll_task needs both a field and a listener, so it is found once as a plain View and then
    // cast. The same object goes to the fragment field and to view2131231236, and the description
    // names both uses so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.mine_ll_task, "field 'll_task' and method 'onViewClicked'");
    target.ll_task = Utils.castView(view, R.id.mine_ll_task, "field 'll_task'", LinearLayout.class);
    view2131231236 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to the
    // main thread after each click has run. That gate is shared by all instances, so two of these
    // views tapped in the same frame yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onViewClicked with the clicked view, so the fragment must
        // tell all thirty-three sources apart from v itself. Adding a clickable view here means
        // handling it there too.
        target.onViewClicked(v);
      }
    });
    // The remaining field bindings cover a second set of views, whose names end in _agent, and the
    // statistics rows. All of them are required, so the layout must contain both sets even if only
    // one is shown at a time.
    target.rl_top_agent = Utils.findRequiredViewAsType(source, R.id.mine_rl_top_agent, "field 'rl_top_agent'", RelativeLayout.class);
    target.iv_top_agent = Utils.findRequiredViewAsType(source, R.id.mine_iv_top_agent, "field 'iv_top_agent'", ImageView.class);
    target.tv_business_agent = Utils.findRequiredViewAsType(source, R.id.mine_tv_business_agent, "field 'tv_business_agent'", TextView.class);
    target.tv_dvip_statistics_txt = Utils.findRequiredViewAsType(source, R.id.mine_tv_dvip_statistics_txt, "field 'tv_dvip_statistics_txt'", TextView.class);
    target.v_dvip_statistics_line = Utils.findRequiredView(source, R.id.mine_v_dvip_statistics_line, "field 'v_dvip_statistics_line'");
    target.tv_svip_statistics_txt = Utils.findRequiredViewAsType(source, R.id.mine_tv_svip_statistics_txt, "field 'tv_svip_statistics_txt'", TextView.class);
    target.v_svip_statistics_line = Utils.findRequiredView(source, R.id.mine_v_svip_statistics_line, "field 'v_svip_statistics_line'");
    target.tv_today_count = Utils.findRequiredViewAsType(source, R.id.mine_tv_today_count, "field 'tv_today_count'", TextView.class);
    target.tv_thirty_count = Utils.findRequiredViewAsType(source, R.id.mine_tv_thirty_count, "field 'tv_thirty_count'", TextView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.mine_tv_total_count, "field 'tv_total_count'", TextView.class);
    target.v_vip_agent_line = Utils.findRequiredView(source, R.id.mine_v_vip_agent_line, "field 'v_vip_agent_line'");
    target.ll_agent_statistics_view = Utils.findRequiredViewAsType(source, R.id.mine_ll_agent_statistics_view, "field 'll_agent_statistics_view'", LinearLayout.class);
    target.tv_agent_today_count = Utils.findRequiredViewAsType(source, R.id.mine_tv_agent_today_count, "field 'tv_agent_today_count'", TextView.class);
    target.tv_agent_thirty_count = Utils.findRequiredViewAsType(source, R.id.mine_tv_agent_thirty_count, "field 'tv_agent_thirty_count'", TextView.class);
    target.tv_agent_total_count = Utils.findRequiredViewAsType(source, R.id.mine_tv_agent_total_count, "field 'tv_agent_total_count'", TextView.class);
    target.tv_bind_alipay_agent = Utils.findRequiredViewAsType(source, R.id.mine_tv_bind_alipay_agent, "field 'tv_bind_alipay_agent'", TextView.class);
    // cl_vip_user_view and ll_agent_view are bound as containers only; nothing in this class
    // changes their visibility.
    target.cl_vip_user_view = Utils.findRequiredViewAsType(source, R.id.mine_cl_vip_user_view, "field 'cl_vip_user_view'", ConstraintLayout.class);
    target.ll_agent_view = Utils.findRequiredViewAsType(source, R.id.mine_ll_agent_view, "field 'll_agent_view'", LinearLayout.class);
    target.tv_agent_sales_today_count = Utils.findRequiredViewAsType(source, R.id.mine_tv_agent_sales_today_count, "field 'tv_agent_sales_today_count'", TextView.class);
    target.tv_agent_sales_thirty_count = Utils.findRequiredViewAsType(source, R.id.mine_tv_agent_sales_thirty_count, "field 'tv_agent_sales_thirty_count'", TextView.class);
    target.tv_agent_sales_total_count = Utils.findRequiredViewAsType(source, R.id.mine_tv_agent_sales_total_count, "field 'tv_agent_sales_total_count'", TextView.class);
    target.tv_agent_txt = Utils.findRequiredViewAsType(source, R.id.mine_tv_agent_txt, "field 'tv_agent_txt'", TextView.class);
    // From here on, every lookup is listener-only. The description says only "method
    // 'onViewClicked'", and the view is kept solely in this class's field for unbind.
    view = Utils.findRequiredView(source, R.id.mine_iv_setting, "method 'onViewClicked'");
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fl_msg, "method 'onViewClicked'");
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_info, "method 'onViewClicked'");
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_is_vip, "method 'onViewClicked'");
    view2131231290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_tiktok, "method 'onViewClicked'");
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_taobao, "method 'onViewClicked'");
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_alipay, "method 'onViewClicked'");
    view2131231278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_wallet, "method 'onViewClicked'");
    view2131231303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_master, "method 'onViewClicked'");
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_team, "method 'onViewClicked'");
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_business, "method 'onViewClicked'");
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_guide, "method 'onViewClicked'");
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_service, "method 'onViewClicked'");
    view2131231292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_invite_friends_agent, "method 'onViewClicked'");
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_invite_friends, "method 'onViewClicked'");
    view2131231288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_has_video, "method 'onViewClicked'");
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_recharge, "method 'onViewClicked'");
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_withdrawal, "method 'onViewClicked'");
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_detailed, "method 'onViewClicked'");
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tv_open_account, "method 'onViewClicked'");
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The dvip and svip statistics rows are listened to here, while their text and line children
    // were bound as fields above; the rows themselves get no fragment field.
    view = Utils.findRequiredView(source, R.id.mine_rl_dvip_statistics, "method 'onViewClicked'");
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_rl_svip_statistics, "method 'onViewClicked'");
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_alipay_agent, "method 'onViewClicked'");
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_business_agent, "method 'onViewClicked'");
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_guide_agent, "method 'onViewClicked'");
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_v_service_agent, "method 'onViewClicked'");
    view2131231293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each mine_ll_agent_vip_* row and each mine_ll_agent_* row after it gets its own listener, so
    // the handler receives the row view, not the count TextView bound above.
    view = Utils.findRequiredView(source, R.id.mine_ll_agent_vip_today_count, "method 'onViewClicked'");
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_agent_vip_thirty_count, "method 'onViewClicked'");
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_agent_vip_total_count, "method 'onViewClicked'");
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_agent_today_count, "method 'onViewClicked'");
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_agent_thirty_count, "method 'onViewClicked'");
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last listener. A view added after it needs its own field, an assignment like this one and a
    // matching clearing pair in unbind.
    view = Utils.findRequiredView(source, R.id.mine_ll_agent_total_count, "method 'onViewClicked'");
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the check and the field writes below all use the one value, even though
    // this.target is cleared next.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second unbind fails at the check even if this one throws
    // partway through.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree, and code in
    // MineFragment that runs after unbind sees null in each of them.
    target.civ_avatar = null;
    target.tv_nikename = null;
    target.tv_video_num = null;
    target.tv_material = null;
    target.tv_video = null;
    target.tv_entity = null;
    target.tv_link = null;
    target.iv_vip = null;
    target.tv_is_vip = null;
    target.tv_bind_tiktok = null;
    target.tv_bind_taobao = null;
    target.tv_my_surplus = null;
    target.tv_bind_alipay = null;
    target.tv_business = null;
    target.iv_vip_tag = null;
    target.v_unread = null;
    target.rl_agent_top = null;
    target.tv_account_surplus = null;
    // ll_task is cleared here only as a field; its listener is removed below through
    // view2131231236.
    target.ll_task = null;
    target.rl_top_agent = null;
    target.iv_top_agent = null;
    target.tv_business_agent = null;
    target.tv_dvip_statistics_txt = null;
    target.v_dvip_statistics_line = null;
    target.tv_svip_statistics_txt = null;
    target.v_svip_statistics_line = null;
    target.tv_today_count = null;
    target.tv_thirty_count = null;
    target.tv_total_count = null;
    target.v_vip_agent_line = null;
    target.ll_agent_statistics_view = null;
    target.tv_agent_today_count = null;
    target.tv_agent_thirty_count = null;
    target.tv_agent_total_count = null;
    target.tv_bind_alipay_agent = null;
    target.cl_vip_user_view = null;
    target.ll_agent_view = null;
    target.tv_agent_sales_today_count = null;
    target.tv_agent_sales_thirty_count = null;
    target.tv_agent_sales_total_count = null;
    target.tv_agent_txt = null;

    // Removing each listener ends the view's reference to target, which the anonymous listener
    // holds, and then the field is nulled. This list must name the same thirty-three views the
    // constructor wired, or a view keeps its listener. None of these fields can be null after a
    // successful constructor, because the required lookups never return null.
    view2131231236.setOnClickListener(null);
    view2131231236 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131231303.setOnClickListener(null);
    view2131231303 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131231292.setOnClickListener(null);
    view2131231292 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
  }
}
