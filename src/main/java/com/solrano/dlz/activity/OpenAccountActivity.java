/*
 * Lets the user open an account of a chosen membership type for a phone number. initData asks the
 * presenter for prices. Choosing a type in the dialog stores it in open_account_type and writes
 * the label and price into the confirm button. The confirm tap sends the type and phone to the
 * presenter, which answers through requestError or openSuccess; openSuccess also closes the
 * screen.
 */
package com.solrano.dlz.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.solrano.dlz.R;
import com.solrano.dlz.presenter.OpenAccountPresenter;
import com.solrano.dlz.presenter.iview.IOpenAccountView;
import com.solrano.dlz.view.DialogBuilder;

public class OpenAccountActivity extends BaseActivity implements IOpenAccountView {

    @BindView(R.id.open_account_tv_vip_type)
    TextView tv_vip_type;
    @BindView(R.id.open_account_tv_ok)
    TextView tv_ok;
    @BindView(R.id.open_account_et_input_phone)
    EditText et_input_phone;

    private OpenAccountPresenter<IOpenAccountView> presenter;

    /**
     * -1 means no type has been chosen yet; the dialog callback replaces it with the chosen type.
     */
    private int open_account_type = -1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_open_account);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        presenter.getOpenAccountPrice();
    }

    @Override
    protected Presenter getPresenter() {
        if (presenter == null) {
            presenter = new OpenAccountPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.open_account_v_back, R.id.open_account_v_kaihu_type, R.id.open_account_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_account_v_back:
                finish();
                break;
            case R.id.open_account_tv_ok:
                // Checks run in order: an empty phone is reported before a missing type, and
                // either one stops the request.
                if (TextUtils.isEmpty(et_input_phone.getText().toString())) {
                    showToast(getResString(R.string.str_input_phone));
                    return;
                }

                if (open_account_type == -1) {
                    showToast(getResString(R.string.str_select_vip_type));
                    return;
                }

                presenter.openAccount(open_account_type, et_input_phone.getText().toString());
                break;
            case R.id.open_account_v_kaihu_type:
                // The current selection goes into the dialog; its callback stores the new type and
                // rewrites the label and button texts.
                DialogBuilder.Instance().dialogSelectOpenAccountType(open_account_type, (type) -> {
                    open_account_type = type;
                    String price = "";
                    if (type == 1) {
                        tv_vip_type.setText(getResString(R.string.str_selected) + getResString(R.string.str_select_open_acctount_svip));
                        // The price is read from the presenter's price bean at the moment of
                        // choice, so it reflects whatever getOpenAccountPrice has loaded by then.
                        price = presenter.getPriceDataBean().vip;
                    } else if (type == 2) {
                        tv_vip_type.setText(getResString(R.string.str_selected) + getResString(R.string.str_select_open_acctount_dvip));
                        tv_ok.setText(getResString(R.string.str_ok));
                        price = presenter.getPriceDataBean().svip;
                    } else if (type == 3) {
                        tv_vip_type.setText(getResString(R.string.str_selected) + getResString(R.string.str_select_open_acctount_chuangye));
                        tv_ok.setText(getResString(R.string.str_ok));
                        price = presenter.getPriceDataBean().star_up_agent;
                    }

                    // The button always ends as str_ok plus the price in brackets. With a price of
                    // "199" it reads str_ok + "(￥199)"; a type other than 1, 2 or 3 leaves the
                    // price empty and gives "(￥)".
                    tv_ok.setText(getResString(R.string.str_ok) + "(￥" + price + ")");
                });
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

    @Override
    public void openSuccess(String msg) {
        // The message is shown before finish, so the toast stays visible after the screen closes.
        showToast(msg);
        finish();
    }
}
