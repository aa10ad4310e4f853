/*
 * Screen that builds its presenter lazily in getPresenter, attaches itself as the view, then asks
 * the presenter in initData to load the service data. Taps on back, phone and WeChat are told
 * apart by view id. The presenter's loading and error callbacks are forwarded to BaseActivity's
 * progress and toast helpers.
 */
package com.solrano.dlz.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.app.util.Util;
import com.solrano.dlz.R;
import com.solrano.dlz.presenter.ContactServicePresenter;
import com.solrano.dlz.presenter.iview.IContactServiceView;
import com.solrano.dlz.util.Utils;

/**
 * Contact service: dials the service phone or copies the service WeChat id. The presenter keeps
 * both values without telling the view when they arrive, so they are read when tapped; nothing
 * happens while a value is still empty.
 */
public class ContactServiceActivity extends BaseActivity implements IContactServiceView {

    private ContactServicePresenter<IContactServiceView> presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_contact_service);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // presenter is assigned only in getPresenter, so that method must have run before
        // initData.
        presenter.getContactServiceData();
    }

    @Override
    protected Presenter getPresenter() {
        // Creates and attaches the presenter once. Later calls return the same instance.
        if (presenter == null) {
            presenter = new ContactServicePresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    @OnClick({R.id.contact_service_v_back, R.id.contact_service_tv_tel, R.id.contact_service_tv_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_service_v_back:
                finish();
                break;
            case R.id.contact_service_tv_tel://拨打客服电话
                if (!TextUtils.isEmpty(presenter.getService_tel())) {
                    Utils.toPhone(this, presenter.getService_tel());
                }
                break;
            case R.id.contact_service_tv_wx://复制客服微信
                if (!TextUtils.isEmpty(presenter.getService_wx())) {
                    // The toast shows a fixed prefix followed by the copied id, so the user sees
                    // what was copied.
                    Util.copyTextClipboard(presenter.getService_wx(), this, "已复制客服微信号：" + presenter.getService_wx());
                }
                break;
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
