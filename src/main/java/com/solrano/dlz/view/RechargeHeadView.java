/*
 * ButterKnife.bind fills the fields through the generated RechargeHeadView_ViewBinding, which also
 * routes the clicks. The constructor then selects the public account. setData is called once the
 * presenter has loaded the accounts and the minimum amount. Clicks on a bank row change bankType,
 * and submit checks the inputs against the presenter's current data before handing the recharge to
 * the presenter.
 */
package com.solrano.dlz.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.PrivateBankDataBean;
import com.solrano.dlz.bean.PublicBankDataBean;
import com.solrano.dlz.presenter.RechargePresenter;
import com.solrano.dlz.presenter.iview.IRechargeView;

/**
 * Header of the recharge list: the two receiving bank accounts (one of them selected as the
 * transfer target), the minimum amount, the amount and transfer number inputs and the submit
 * button, plus the "no records" view. Submitting declares a bank transfer the user has made;
 * bank_type 1 is the public account, 2 the private one.
 */
public class RechargeHeadView {
    @BindView(R.id.recharge_head_ll_public)
    LinearLayout ll_public;
    @BindView(R.id.recharge_head_tv_public_name)
    TextView tv_public_name;
    @BindView(R.id.recharge_head_tv_public_bank)
    TextView tv_public_bank;
    @BindView(R.id.recharge_head_tv_public_account)
    TextView tv_public_account;
    @BindView(R.id.recharge_head_ll_private)
    LinearLayout ll_private;
    @BindView(R.id.recharge_head_tv_private_name)
    TextView tv_private_name;
    @BindView(R.id.recharge_head_tv_private_bank)
    TextView tv_private_bank;
    @BindView(R.id.recharge_head_tv_private_account)
    TextView tv_private_account;
    @BindView(R.id.recharge_head_tv_min)
    TextView tv_min;
    @BindView(R.id.recharge_head_et_amount)
    EditText et_amount;
    @BindView(R.id.recharge_head_et_numbers)
    EditText et_numbers;
    @BindView(R.id.recharge_head_ll_not_data)
    LinearLayout ll_not_data;

    private RechargePresenter<IRechargeView> presenter;

    /**
     * 1 对公账户, 2 私人账户
     */
    private int bankType = 1;

    public RechargeHeadView(View view, RechargePresenter<IRechargeView> presenter) {
        // Binding must come before setBankType, which touches ll_public and ll_private; the other
        // order would fail on null views.
        ButterKnife.bind(this, view);
        this.presenter = presenter;
        // bankType already starts at 1, but this call also marks the public row as selected on
        // screen.
        setBankType(1);
    }

    /**
     * Shows the receiving accounts and the minimum amount the presenter has loaded.
     */
    public void setData() {
        // Null until the presenter has loaded it; the labels then keep their previous text.
        PublicBankDataBean publicBank = presenter.getPublicBankDataBean();
        if (publicBank != null) {
            tv_public_name.setText(publicBank.name);
            tv_public_bank.setText(publicBank.bank);
            tv_public_account.setText(publicBank.account);
        }
        PrivateBankDataBean privateBank = presenter.getPrivateBankDataBean();
        if (privateBank != null) {
            tv_private_name.setText(privateBank.name);
            tv_private_bank.setText(privateBank.bank);
            tv_private_account.setText(privateBank.account);
        }
        // The minimum is read again on each call, so a refresh that changes it updates the label.
        tv_min.setText("最低充值金额：" + presenter.getMin() + "元");
    }

    public void setShowView(boolean showView) {
        // true shows the "no records" view; false removes it from layout.
        ll_not_data.setVisibility(showView ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.recharge_head_ll_public, R.id.recharge_head_ll_private, R.id.recharge_head_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_head_ll_public:
                setBankType(1);
                break;
            case R.id.recharge_head_ll_private:
                setBankType(2);
                break;
            case R.id.recharge_head_btn_submit:
                submit();
                break;
        }
    }

    /**
     * Exactly one row is selected for 1 or 2; any other value would deselect both.
     */
    private void setBankType(int bankType) {
        this.bankType = bankType;
        ll_public.setSelected(bankType == 1);
        ll_private.setSelected(bankType == 2);
    }

    /**
     * Checks the inputs and submits the transfer; every refusal is reported through showMsg.
     */
    private void submit() {
        String amount = et_amount.getText().toString().trim();
        String numbers = et_numbers.getText().toString().trim();
        // Only the account of the selected type is checked, so a loaded public account does not
        // allow submitting to a missing private one.
        if ((bankType == 1 ? presenter.getPublicBankDataBean() : presenter.getPrivateBankDataBean()) == null) {
            presenter.showMsg("收款账户未获取到，请下拉刷新");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            presenter.showMsg("请输入充值金额");
            return;
        }
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            // Unreadable text such as "1.2.3" becomes 0, so it ends in the wrong-amount message
            // instead of throwing.
            value = 0;
        }
        if (value <= 0) {
            presenter.showMsg("请输入正确的充值金额");
            return;
        }
        // With a minimum of 100, "99.9" is refused and "100" passes.
        if (value < presenter.getMin()) {
            presenter.showMsg("充值金额不能低于" + presenter.getMin() + "元");
            return;
        }
        if (TextUtils.isEmpty(numbers)) {
            presenter.showMsg("请输入转账单号");
            return;
        }
        // The amount goes as the trimmed text, not the parsed number, so "0100" is sent as typed.
        presenter.submitRecharge(bankType, numbers, amount);
    }
}
