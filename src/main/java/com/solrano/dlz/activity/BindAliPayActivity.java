/*
 * Shows the user's linked Alipay account or, when there is none, a form to link one. initData asks
 * the presenter for the account, which answers with getData to show the account panel or with
 * notData to show the form. The bind button checks that both fields are non-blank before it passes
 * the trimmed values to the presenter.
 */
package com.solrano.dlz.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.solrano.dlz.R;
import com.solrano.dlz.presenter.BindAliPayPresenter;
import com.solrano.dlz.presenter.iview.IBindAliPayView;

/**
 * 绑定支付宝
 */
public class BindAliPayActivity extends BaseActivity implements IBindAliPayView {

    @BindView(R.id.alipay_et_input_account)
    EditText et_input_account;
    @BindView(R.id.alipay_et_input_name)
    EditText et_input_name;
    @BindView(R.id.alipay_cl_bind)
    ConstraintLayout cl_bind;
    @BindView(R.id.alipay_tv_account_name)
    TextView tv_account_name;
    @BindView(R.id.alipay_tv_account)
    TextView tv_account;
    @BindView(R.id.alipay_cl_list)
    ConstraintLayout cl_list;
    /**
     * Created once in getPresenter and attached to this activity; initData calls it, so
     * getPresenter has to run first.
     */
    private BindAliPayPresenter<IBindAliPayView> presenter;

    @Override
    protected void loadViewLayout() {
        this.setContentView(R.layout.activity_bind_ali_pay);

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        presenter.getAlipayData();
    }

    @Override
    protected Presenter getPresenter() {
        if (presenter == null) {
            presenter = new BindAliPayPresenter<>();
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
    public void requestError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.alipay_v_back, R.id.alipay_tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipay_v_back:
                finish();
                break;
            case R.id.alipay_tv_bind:
                // Trimming first makes whitespace-only input count as empty, and the account is
                // checked before the name, so only one message shows per tap.
                if (et_input_account.getText().toString().trim().equals("")) {
                    showToast(getResString(R.string.str_input_alipay_account));
                } else if (et_input_name.getText().toString().trim().equals("")) {
                    showToast(getResString(R.string.str_input_alipay_name));
                } else {
                    presenter.bindAlipayAccount(et_input_account.getText().toString().trim(), et_input_name.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void getData(String account, String accountName) {
        // getData and notData each set both panels, so exactly one is visible and a later answer
        // replaces an earlier one.
        cl_bind.setVisibility(View.GONE);
        cl_list.setVisibility(View.VISIBLE);
        tv_account_name.setText(accountName);
        tv_account.setText(account);
    }

    @Override
    public void notData() {
        cl_bind.setVisibility(View.VISIBLE);
        cl_list.setVisibility(View.GONE);
    }
}
