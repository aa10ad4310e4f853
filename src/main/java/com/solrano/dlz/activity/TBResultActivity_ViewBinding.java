/*
 * Binds TBResultActivity's nickname and update views and sends clicks on update and back to its
 * onViewClicked. The two clickable views are kept in fields so unbind can detach their listeners
 * and clear the activity's view fields. Binding happens once in a constructor, and unbind may run
 * only once.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;

public class TBResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private TBResultActivity target;

  /**
   * Each of these keeps a clickable view so unbind can remove its listener.
   */
  private View view2131231613;

  private View view2131231615;

  @UiThread
  public TBResultActivity_ViewBinding(TBResultActivity target) {
    // Looks views up under the window's decor view, which covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TBResultActivity_ViewBinding(final TBResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted text goes into that
    // message.
    target.tv_nike = Utils.findRequiredViewAsType(source, R.id.tb_result_tv_nike, "field 'tv_nike'", TextView.class);
    // One lookup fills tv_update and also receives the click listener, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tb_result_tv_update, "field 'tv_update' and method 'onViewClicked'");
    target.tv_update = Utils.castView(view, R.id.tb_result_tv_update, "field 'tv_update'", TextView.class);
    view2131231613 = view;
    // The debouncing listener ignores rapid repeated taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is only bound for clicks, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.tb_result_v_back, "method 'onViewClicked'");
    view2131231615 = view;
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
    TBResultActivity target = this.target;
    // Calling unbind twice throws here instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nike = null;
    target.tv_update = null;

    // Removing the listeners drops their references to the activity.
    view2131231613.setOnClickListener(null);
    view2131231613 = null;
    view2131231615.setOnClickListener(null);
    view2131231615 = null;
  }
}
