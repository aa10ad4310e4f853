/*
 * Binds WebActivity's title text and web view fields, and sends back-button clicks to
 * onViewClicked, which steps back in the page history or closes the screen. Lookups throw at once
 * on a missing view. unbind may run only once and clears both fields and the listener.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;

/**
 * ButterKnife binder for WebActivity: the title, the web view and the back button.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View viewBack;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.web_tv_title, "field 'tv_title'", TextView.class);
    // Throws here, before any page loads, when the layout's web_wv is not a WebView.
    target.web_wv = Utils.findRequiredViewAsType(source, R.id.web_wv, "field 'web_wv'", WebView.class);
    view = Utils.findRequiredView(source, R.id.web_v_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.web_wv = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
