/*
 * Binds SearchGoodsActivity's input, list, refresh layout and empty-state views from the source
 * root and sends clicks on the back view to the no-argument onViewClicked; unbind nulls those
 * fields and removes the listener. A missing view or a wrong type fails in the constructor with
 * the quoted field name.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  /**
   * Held only so unbind can take the listener off the back view.
   */
  private View view7f090069;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.et_input = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'et_input'", EditText.class);
    target.search_rv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'search_rv'", RecyclerView.class);
    target.search_sr = Utils.findRequiredViewAsType(source, R.id.search_sr, "field 'search_sr'", SmartRefreshLayout.class);
    target.ll_not_data = Utils.findRequiredViewAsType(source, R.id.search_ll_not_data, "field 'll_not_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_ll_back, "method 'onViewClicked'");
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A repeated unbind throws here, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;
    target.search_rv = null;
    target.search_sr = null;
    target.ll_not_data = null;

    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
