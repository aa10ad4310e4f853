/*
 * Connects MyWalletActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each required view by id and stores it in the activity's fields. It also gives
 * five clickable views listeners that forward to onViewClicked. unbind undoes both steps, and the
 * one-argument constructor searches the activity's window decor view, so it must run after the
 * content view is set.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private MyWalletActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the four view fields below serve the same
   * purpose.
   */
  private View view2131231707;

  private View view2131231703;

  private View view2131231690;

  private View view2131231691;

  private View view2131231697;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the whole window as the search root, so every id must be inside the layout set by
    // loadViewLayout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the named type; the quoted
    // text names the field in that error.
    target.tv_surplus = Utils.findRequiredViewAsType(source, R.id.wallet_tv_surplus, "field 'tv_surplus'", TextView.class);
    target.tv_invite_friends_txt = Utils.findRequiredViewAsType(source, R.id.wallet_tv_invite_friends_txt, "field 'tv_invite_friends_txt'", TextView.class);
    target.tv_invite_friends_surplus = Utils.findRequiredViewAsType(source, R.id.wallet_tv_invite_friends_surplus, "field 'tv_invite_friends_surplus'", TextView.class);
    target.tv_release_video_txt = Utils.findRequiredViewAsType(source, R.id.wallet_tv_release_video_txt, "field 'tv_release_video_txt'", TextView.class);
    target.tv_release_video_surplus = Utils.findRequiredViewAsType(source, R.id.wallet_tv_release_video_surplus, "field 'tv_release_video_surplus'", TextView.class);
    target.tv_record = Utils.findRequiredViewAsType(source, R.id.wallet_tv_record, "field 'tv_record'", TextView.class);
    target.wallet_rv = Utils.findRequiredViewAsType(source, R.id.wallet_rv, "field 'wallet_rv'", RecyclerView.class);
    target.wallet_sr = Utils.findRequiredViewAsType(source, R.id.wallet_sr, "field 'wallet_sr'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.wallet_v_back, "method 'onViewClicked'");
    view2131231707 = view;
    // The debouncing listener drops a click that follows another too closely, then passes the view
    // on to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_tv_right, "method 'onViewClicked'");
    view2131231703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_ll_invite_friends, "method 'onViewClicked'");
    view2131231690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_ll_release_video, "method 'onViewClicked'");
    view2131231691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_tv_apply_cash, "method 'onViewClicked'");
    view2131231697 = view;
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
    MyWalletActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views even if the activity object
    // itself lives on.
    target.tv_surplus = null;
    target.tv_invite_friends_txt = null;
    target.tv_invite_friends_surplus = null;
    target.tv_release_video_txt = null;
    target.tv_release_video_surplus = null;
    target.tv_record = null;
    target.wallet_rv = null;
    target.wallet_sr = null;

    // Each listener holds the activity as target, so listeners are removed as well as the stored
    // references.
    view2131231707.setOnClickListener(null);
    view2131231707 = null;
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
    view2131231690.setOnClickListener(null);
    view2131231690 = null;
    view2131231691.setOnClickListener(null);
    view2131231691 = null;
    view2131231697.setOnClickListener(null);
    view2131231697 = null;
  }
}
