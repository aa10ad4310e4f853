package com.solrano.dlz.activity;

import android.content.Intent;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.solrano.dlz.bean.form.TikTokCallBackForm;
import com.solrano.dlz.presenter.iview.IDouYinEntryView;

import org.greenrobot.eventbus.EventBus;

/**
 * Entry activity named as callerLocalEntry in BingTiktokActivity's Douyin authorisation request.
 * It reads the authorisation answer, posts the code to BingTiktokActivity as a TikTokCallBackForm
 * on EventBus and closes; it has no layout of its own.
 */
public class DouYinEntryNActivity extends BaseActivity implements IDouYinEntryView, IApiEventHandler {

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        DouYinOpenApiFactory.create(this).handleIntent(getIntent(), this);
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * Only a successful authorisation is passed on; a refusal just closes the screen.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof Authorization.Response && resp.isSuccess()) {
            TikTokCallBackForm form = new TikTokCallBackForm();
            form.code = ((Authorization.Response) resp).authCode;
            EventBus.getDefault().post(form);
        }
        finish();
    }

    @Override
    public void onErrorIntent(Intent intent) {
        finish();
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
