package com.solrano.dlz.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.app.model.form.WebForm;
import com.solrano.dlz.R;
import com.solrano.dlz.presenter.WebPresenter;
import com.solrano.dlz.presenter.iview.IWebView;

/**
 * Shows a WebForm's title and loads its url (agreement, guide, course pages, Taobao
 * authorisation). A loaded page whose URL says "success" ends the screen, so the screen that
 * opened it can read the new state on resume.
 */
public class WebActivity extends BaseActivity implements IWebView {

    @BindView(R.id.web_tv_title)
    TextView tv_title;
    @BindView(R.id.web_wv)
    WebView web_wv;

    private WebPresenter<IWebView> presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_web);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        web_wv.getSettings().setJavaScriptEnabled(true);
        web_wv.getSettings().setDomStorageEnabled(true);
        web_wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return presenter.shouldOverrideUrlLoading(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (presenter.handleUrl(url)) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        WebForm form = getParam();
        if (form != null) {
            tv_title.setText(form.getTitle());
            web_wv.loadUrl(form.getUrl());
        }
    }

    @Override
    protected Presenter getPresenter() {
        if (presenter == null) {
            presenter = new WebPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    /**
     * Back steps through the page history first and closes the screen on the first page.
     */
    @OnClick(R.id.web_v_back)
    public void onViewClicked() {
        if (web_wv.canGoBack()) {
            web_wv.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void requestError(String msg) {
        showToast(msg);
    }
}
