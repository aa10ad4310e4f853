/*
 * Phone-number login screen: the user enters a number, requests an SMS code, types the code,
 * accepts the service agreement and submits. Input checks in onViewClicked run before any
 * presenter call. The presenter reports back through sendSmsSuccess, loginSuccess and
 * requestError. A successful SMS request starts a 60-second TimeCount on the code button, and
 * onDestroy cancels it. The agreement checkbox is the activated flag of iv_select, seeded from the
 * stored "is_agree" preference.
 */
package com.solrano.dlz.activity;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import com.app.util.SPManager;
import com.app.util.Util;
import com.solrano.dlz.presenter.LoginPresenter;
import com.solrano.dlz.presenter.iview.ILoginView;
import com.solrano.dlz.view.TimeCount;
import com.gyf.immersionbar.ImmersionBar;

public class LoginActivity extends BaseActivity implements ILoginView{
    @BindView(R.id.login_et_phone)
    EditText et_phone;
    @BindView(R.id.login_et_verid)
    EditText et_verid;
    @BindView(R.id.login_btn_getphonecode)
    Button btn_getphonecode;
    @BindView(R.id.login_tv_go_register)
    TextView tv_go_register;
    /**
     * The activated state of this image is the agreement flag itself, and the login check reads it
     * directly.
     */
    @BindView(R.id.login_iv_select)
    ImageView iv_select;//同意服务协议选择
    @BindView(R.id.login_tv_agreement)
    TextView tv_agreement;
    private LoginPresenter<ILoginView> presenter;
    /**
     * Countdown started after each successful SMS send. It is null until then and again after
     * onDestroy.
     */
    private TimeCount time;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();//设置状态栏颜色和状态栏字体颜色（黑）
        setTextColor();
    }

    private void setTextColor() {
        //TextView部分文字反色
        String str_go_login = getResString(R.string.str_to_registrer_tips);
        String str_agement = getResString(R.string.str_register_agreement);
        // The split points are the first "?" in the register tip and the first "《" in the
        // agreement text. Both resource strings must contain their marker, since a -1 index would
        // be passed to setSpan as a span end.
        int p_go_login = str_go_login.indexOf("?");
        int p_agement = str_agement.indexOf("《");
        SpannableStringBuilder style_go_login = new SpannableStringBuilder();
        style_go_login.append(str_go_login);
        // Text before "?" gets color_8B8A8A, the "?" itself stays uncoloured, and the rest gets
        // color_F7606E. For "abc?Go", p_go_login is 3: the first span covers "abc" (0–3) and the
        // second covers "Go" (4–6).
        style_go_login.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_8B8A8A)), 0, p_go_login, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        style_go_login.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F7606E)), p_go_login + 1, style_go_login.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_go_register.setText(style_go_login);
        SpannableStringBuilder style_angement = new SpannableStringBuilder();
        style_angement.append(str_agement);
        // Unlike the register tip, here the "《" itself starts the second span, so the bracketed
        // title, brackets included, takes color_F7606E.
        style_angement.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_8B8A8A)), 0, p_agement, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style_angement.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F7606E)), p_agement, style_angement.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_agreement.setText(style_angement);
    }

    @Override
    protected void initData() {
        // Seeds the checkbox from the saved "is_agree" flag. This screen only reads that flag;
        // toggling below does not store it.
        iv_select.setActivated(SPManager.getInstance().getBoolean("is_agree"));
    }

    @Override
    protected Presenter getPresenter() {
        if(presenter==null){
            presenter=new LoginPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //丢掉计时器
        if(time!=null){
            time.cancel();
            time=null;
        }
    }

    @OnClick({R.id.login_v_back, R.id.login_btn_getphonecode, R.id.login_tv_go_register, R.id.login_v_agreement_select, R.id.login_tv_agreement, R.id.login_btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_v_back://返回
                finish();
                break;
            case R.id.login_btn_getphonecode://获取验证码
                // The trimmed number must be non-empty and Util.isMobileNumber must return true for
                // it. Only then is an SMS requested; blank and malformed numbers get the same
                // toast.
                if (et_phone.getText().toString().trim().equals("")) {
                    showToast(getResString(R.string.str_input_phone_error));
                } else if (!Util.isMobileNumber(et_phone.getText().toString().trim())) {
                    showToast(getResString(R.string.str_input_phone_error));
                }else{
                    presenter.toSendVerid(et_phone.getText().toString().trim());
                }
                break;
            case R.id.login_tv_go_register://立即注册
                // finish removes the login screen, so pressing back from registration does not
                // return here.
                goTo(RegisterActivity.class, null);
                finish();
                break;
            case R.id.login_v_agreement_select://是否同意服务协议
                // Flips the agreement flag in place; nothing is saved.
                iv_select.setActivated(!iv_select.isActivated());
                break;
            case R.id.login_tv_agreement://服务协议
                WebForm form = new WebForm();
                form.setTitle(getResString(R.string.str_agreement));
                form.setUrl(RuntimeData.getInstance().getURL("agreement"));
                goTo(WebActivity.class, form);
                break;
            // The checks run in order: phone empty, phone format, code empty, then agreement. The
            // first one that fails shows its toast. Only when all pass are the trimmed phone and
            // code sent to presenter.toRegister.
            case R.id.login_btn_login://登录
                if (et_phone.getText().toString().trim().equals("")) {
                    showToast(getResString(R.string.str_input_phone_error));
                } else if (!Util.isMobileNumber(et_phone.getText().toString().trim())) {
                    showToast(getResString(R.string.str_input_phone_error));
                } else if (et_verid.getText().toString().trim().equals("")) {
                    showToast(getResString(R.string.str_input_verid_error));
                } else if (!iv_select.isActivated()) {
                    showToast(getResString(R.string.str_select_agreement_tips));
                }else {
                    presenter.toRegister(et_phone.getText().toString().trim(), et_verid.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void sendSmsSuccess(String msg) {
        showToast(msg);
        // 60000 ms in total with 1000 ms ticks, which is 60 ticks. A new TimeCount is created on
        // every successful send.
        time = new TimeCount(btn_getphonecode, 60000, 1000);
        time.start();
    }
    @Override
    public void loginSuccess(String msg) {
        showToast(msg);
        // Success closes the screen and returns to whichever activity launched it.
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
    public void requestError(String errorMsg) {
        showToast(errorMsg);
    }
}
