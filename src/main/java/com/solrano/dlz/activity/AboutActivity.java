/*
 * Shows an about screen whose only content is the app version name followed by " 版本", plus a back
 * view that closes the screen; it uses no presenter.
 */
package com.solrano.dlz.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.app.util.Util;
import com.solrano.dlz.R;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.about_tv_version)
    TextView tv_version;

    @Override
    protected void loadViewLayout() {
        this.setContentView(R.layout.activity_about);

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        tv_version.setText(Util.getVersionName(AboutActivity.this) + " 版本");

    }

    @OnClick(R.id.about_v_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected Presenter getPresenter() {
        // Returning null means this screen has no presenter to attach or to call.
        return null;
    }

}
