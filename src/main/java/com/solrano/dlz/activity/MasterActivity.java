/*
 * Shows the membership screen full screen and labels its main button as open or renew, based on
 * the MineForm passed in. Taps lead to the open-VIP screen, to the contact-service screen, or
 * back.
 */
package com.solrano.dlz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.solrano.dlz.R;
import com.solrano.dlz.bean.form.MineForm;
import com.gyf.immersionbar.ImmersionBar;

public class MasterActivity extends BaseActivity {

    @BindView(R.id.master_tv_open_vip)
    TextView tv_open_vip;

    private MineForm mineForm;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_master);
    }

    @Override
    protected void initView() {
        // reset() clears any earlier ImmersionBar settings before full-screen mode is applied.
        ImmersionBar.with(this).reset().fullScreen(true).init();

    }

    @Override
    protected void initData() {
        mineForm = getParam();
        // Only a form that is present and has is_member 0 gets the open label. A missing form or
        // any other is_member value shows the renew label.
        if (mineForm != null && mineForm.is_member == 0) {
            tv_open_vip.setText(getResString(R.string.str_opne_vip_txt));
        } else {
            tv_open_vip.setText(getResString(R.string.str_renewal_vip_txt));
        }
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }


    @OnClick({R.id.master_tv_open_vip, R.id.master_v_back, R.id.master_tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.master_tv_open_vip:
                // Passes the same MineForm on, which is null if none was given.
                goTo(OpenVIPActivity.class, mineForm);
                break;
            case R.id.master_v_back:
                finish();
                break;
            case R.id.master_tv_service:
                goTo(ContactServiceActivity.class, null);
                break;
        }
    }
}
