/*
 * Shows the settings screen: the logout button appears only when logged in, an update check runs
 * on start, and the back, agreement, about and logout entries are dispatched by view id.
 * SettingPresenter does the requests and answers through logoutSuccess and update.
 */
package com.solrano.dlz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import com.app.util.SPManager;
import com.solrano.dlz.presenter.SettingPresenter;
import com.solrano.dlz.presenter.iview.ISettingView;
import com.solrano.dlz.util.Utils;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity implements ISettingView {

    @BindView(R.id.setting_btn_logout)
    Button btn_logout;
    @BindView(R.id.setting_tv_update)
    TextView tv_update;
    @BindView(R.id.setting_tv_not)
    TextView tv_not;

    private SettingPresenter<ISettingView> presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        // Visibility is decided once at creation, so it does not follow a login change made while
        // this screen is open.
        if (Utils.isLogin()) {//已登录
            btn_logout.setVisibility(View.VISIBLE);
        } else {
            btn_logout.setVisibility(View.GONE);
        }
    }

    /**
     * The check's result arrives later through update, which picks which of the two labels is
     * shown.
     */
    @Override
    protected void initData() {
        //检测版本更新
        presenter.checkAppUpdate();
    }

    @Override
    protected Presenter getPresenter() {
        if (null == presenter) {
            presenter = new SettingPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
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
    public void requestError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void logoutSuccess(String str) {
        showToast(str);
        // finish only schedules the close, so the token write on the next line still runs.
        finish();
        SPManager.getInstance().putString("token", "");
    }

    @Override
    public void update(int is_upgrade) {
        // Only 0 means an update is available; any other value shows the up-to-date label.
        if (is_upgrade == 0) {//需要更新
            tv_update.setVisibility(View.VISIBLE);
            tv_not.setVisibility(View.GONE);
        } else {//不需更新
            tv_update.setVisibility(View.GONE);
            tv_not.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.setting_v_back, R.id.setting_v_argeement, R.id.setting_btn_logout, R.id.mine_v_about_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_v_back:
                finish();
                break;
            case R.id.setting_v_argeement:
                WebForm form = new WebForm();
                form.setTitle(getResString(R.string.str_agreement));
                form.setUrl(RuntimeData.getInstance().getURL("agreement"));
                goTo(WebActivity.class, form);
                break;
            case R.id.mine_v_about_us:
                goTo(AboutActivity.class, null);
                break;
            // Logout is only requested here; the token is reset later in logoutSuccess, once the
            // presenter reports success.
            case R.id.setting_btn_logout:
                presenter.toLogout();
                break;
        }
    }
}
