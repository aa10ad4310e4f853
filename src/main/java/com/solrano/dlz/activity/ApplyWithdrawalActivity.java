/*
 * Lets the user request a withdrawal. initData asks the presenter for cash-out data, which comes
 * back through getData and fills in the balance, the minimum and a coloured tip line. Submitting
 * checks the entered amount against those values before passing it to the presenter, and a
 * successful submission closes the screen. total_price and cashout_min are shared between getData
 * and the click handler, so the checks depend on getData having run.
 */
package com.solrano.dlz.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.solrano.dlz.R;
import com.solrano.dlz.presenter.ApplyWithdrawalPrensenter;
import com.solrano.dlz.presenter.iview.IApplyWithdrawalView;

/**
 * 申请提现
 */
public class ApplyWithdrawalActivity extends BaseActivity implements IApplyWithdrawalView {

    @BindView(R.id.apply_cash_tv_surplus)
    TextView tv_surplus;
    @BindView(R.id.apply_cash_et_input_price)
    EditText et_input_price;
    @BindView(R.id.apply_cash_tv_tips)
    TextView tv_tips;

    /**
     * Created lazily in getPresenter and attached to this view; initData calls it, so getPresenter
     * must have run first.
     */
    private ApplyWithdrawalPrensenter<IApplyWithdrawalView> prensenter;
    /**
     * Kept as the presenter's text so the all-amount button can copy it into the input unchanged;
     * it stays empty until getData runs.
     */
    private String total_price;//账户余额
    /**
     * Parsed from the server's minimum on load; the submit check compares against it and the
     * balance.
     */
    private float cashout_min;//最低提现金额

    @Override
    protected void loadViewLayout() {
        this.setContentView(R.layout.activity_apply_withdrawal);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        prensenter.getCashOutData();
    }

    @Override
    protected Presenter getPresenter() {
        if (prensenter == null) {
            prensenter = new ApplyWithdrawalPrensenter<>();
            prensenter.attatch(this);
        }
        return prensenter;
    }


    @OnClick({R.id.apply_cash_v_back, R.id.apply_cash_tv_all, R.id.apply_cash_tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_cash_v_back:
                finish();
                break;
            case R.id.apply_cash_tv_all:
                // Until getData supplies a balance, the all-amount button does nothing.
                if (!TextUtils.isEmpty(total_price)) {
                    et_input_price.setText(total_price);
                }
                break;
            case R.id.apply_cash_tv_submit:
                // Empty input is rejected before parsing, because parseFloat would throw on "", and
                // so is any amount before getData() has supplied the balance.
                if (TextUtils.isEmpty(et_input_price.getText().toString().trim())) {
                    showToast(getResString(R.string.str_input_cash_price_hint));
                } else if (TextUtils.isEmpty(total_price) || Float.parseFloat(et_input_price.getText().toString().trim()) > Float.parseFloat(total_price)) {
                    showToast(getResString(R.string.str_input_price_tips));
                } else if (Float.parseFloat(et_input_price.getText().toString().trim()) < cashout_min) {
                    showToast(tv_tips.getText().toString());
                } else {
                    // Only an amount between cashout_min and the balance, inclusive at both ends,
                    // reaches the presenter.
                    prensenter.submitPirce(Float.parseFloat(et_input_price.getText().toString().trim()));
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

    @Override
    public void getData(String totalPrice, String minPrice, String tips1, String tips2) {
        total_price = totalPrice;
        // minPrice must parse as a float, or a NumberFormatException is thrown here before any
        // view is updated.
        cashout_min = Float.parseFloat(minPrice);
        tv_surplus.setText(totalPrice);
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("提现金额不能少于" + minPrice + "元");
        // The fixed prefix 提现金额不能少于 is 8 characters, so 0..8 colours those words and 8..end
        // colours the amount and 元; for minPrice "10" the text has 11 characters and the second
        // span covers 8..11.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2B2B2B)), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F7606E)), 8, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_2B2B2B)), span.length(), span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_tips.setText(span);
    }

    @Override
    public void submitSuccess(String msg) {
        // The message comes from the presenter, and finish returns the user to the previous screen
        // once it is shown.
        showToast(msg);
        finish();
    }
}
