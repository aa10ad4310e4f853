/*
 * Runs the sign-up screen: the user enters a phone number, asks for an SMS code, types it and an
 * invitation code, ticks the agreement and submits. Clicks are checked locally and then handed to
 * RegisterPresenter, which answers through the IRegisterView callbacks such as sendSmsSuccess and
 * registerSuccess. A successful code request starts a countdown on the code button, held in time
 * so onDestroy can cancel it. The presenter is created lazily in getPresenter and must exist
 * before any click reaches onViewClicked.
 */
package com.solrano.dlz.activity;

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
import com.app.util.Util;
import com.solrano.dlz.presenter.RegisterPresenter;
import com.solrano.dlz.presenter.iview.IRegisterView;
import com.solrano.dlz.view.TimeCount;
import com.gyf.immersionbar.ImmersionBar;

public class RegisterActivity extends BaseActivity implements IRegisterView {

    @BindView(R.id.register_et_phone)
    EditText et_phone;
    @BindView(R.id.register_et_verid)
    EditText et_verid;
    @BindView(R.id.register_btn_getphonecode)
    Button btn_getphonecode;
    @BindView(R.id.register_et_invitation_code)
    EditText et_invitation_code;
    @BindView(R.id.register_tv_go_login)
    TextView tv_go_login;
    @BindView(R.id.register_iv_select)
    ImageView iv_select;
    @BindView(R.id.register_tv_agreement)
    TextView tv_agreement;

    /**
     * Created and attached to this view on the first getPresenter call; later calls return the
     * same instance.
     */
    private RegisterPresenter<IRegisterView> presenter;
    /**
     * Null until the first code is sent successfully, then replaced on each later success.
     */
    private TimeCount time;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        setTextColor();
    }

    @Override
    protected void initData() {

    }

    /**
     * Besides making the status bar transparent with dark icons, colours each text in two tones.
     * The login tip must contain a comma: for "abc,def" the index is 3, so grey covers "abc" (0 to
     * 3), the comma stays uncoloured and red covers "def" from 4 to the end.
     */
    private void setTextColor() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        String text = getResString(R.string.str_login_tips);
        String agreement = getResString(R.string.str_register_agreement);
        int index = text.indexOf(",");
        // The agreement text must contain the 《 mark; for "xy《z》" index1 is 2, so grey covers 0 to
        // 2 and red covers the mark and the rest, 2 to 5.
        int index1 = agreement.indexOf("\u300a");
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(text);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.color_8B8A8A));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.color_F7606E));
        style.setSpan(foregroundColorSpan1, 0, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(foregroundColorSpan2, index + 1, style.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_go_login.setText(style);
        SpannableStringBuilder style1 = new SpannableStringBuilder();
        style1.append(agreement);
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(getResources().getColor(R.color.color_8B8A8A));
        ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(getResources().getColor(R.color.color_F7606E));
        style1.setSpan(foregroundColorSpan3, 0, index1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style1.setSpan(foregroundColorSpan4, index1, style1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_agreement.setText(style1);
    }

    @Override
    protected Presenter getPresenter() {
        if (presenter == null) {
            presenter = new RegisterPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown holds the code button, so it is cancelled and dropped once the screen goes
        // away.
        if (time != null) {
            time.cancel();
            time = null;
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
    public void requestError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void sendSmsSuccess(String str) {
        showToast(str);
        // Started with 60000 and 1000 and stored so onDestroy can cancel it.
        time = new TimeCount(btn_getphonecode, 60000, 1000);
        time.start();
    }

    @Override
    public void registerSuccess(String str) {
        showToast(str);
        goTo(MainActivity.class, null);
        finish();
    }

    @OnClick({R.id.register_v_back, R.id.register_btn_getphonecode, R.id.register_iv_select, R.id.register_tv_agreement, R.id.register_btn_register, R.id.register_v_agreement_select, R.id.register_tv_go_login})
    public void onViewClicked(View view) {
        // Clicks on register_iv_select arrive here but match no case, so tapping the icon itself
        // changes nothing; the agreement row does the toggling.
        switch (view.getId()) {
            case R.id.register_v_agreement_select:
                // The icon's activated state is the only record of whether the agreement was
                // accepted; submit reads it back.
                iv_select.setActivated(!iv_select.isActivated());
                break;
            case R.id.register_tv_agreement:
                WebForm form = new WebForm();
                form.setTitle(getResString(R.string.str_agreement));
                form.setUrl(RuntimeData.getInstance().getURL("agreement"));
                goTo(WebActivity.class, form);
                break;
            case R.id.register_v_back:
                finish();
                break;
            // Checks run in a fixed order (empty phone, Util.isMobileNumber, empty code, empty
            // invitation code, agreement not ticked) and the first failure shows its toast and
            // stops; only when all pass are the trimmed values sent to the presenter.
            case R.id.register_btn_register:
                if (et_phone.getText().toString().trim().equals("")) {
                    showToast(getResString(R.string.str_input_phone_error));
                } else {
                    if (!Util.isMobileNumber(et_phone.getText().toString().trim())) {
                        showToast(getResString(R.string.str_input_phone_error));
                    } else {
                        if (et_verid.getText().toString().trim().equals("")) {
                            showToast(getResString(R.string.str_input_verid_error));
                        } else {
                            if (et_invitation_code.getText().toString().trim().equals("")) {
                                showToast(getResString(R.string.str_input_invitation_error));
                            } else {
                                if (!iv_select.isActivated()) {
                                    showToast(getResString(R.string.str_select_agreement_tips));
                                } else {
                                    presenter.toRegister(et_phone.getText().toString().trim(), et_verid.getText().toString().trim(), et_invitation_code.getText().toString().trim());
                                }
                            }
                        }
                    }
                }
                break;
            // Same two phone checks as submit; the code request is sent only when both pass.
            case R.id.register_btn_getphonecode:
                if (et_phone.getText().toString().trim().equals("")) {
                    showToast(getResString(R.string.str_input_phone_error));
                } else {
                    if (!Util.isMobileNumber(et_phone.getText().toString().trim())) {
                        showToast(getResString(R.string.str_input_phone_error));
                    } else {
                        presenter.toSendVerid(et_phone.getText().toString().trim());
                    }
                }
                break;
            case R.id.register_tv_go_login:
                goTo(LoginActivity.class, null);
                finish();
                break;
        }
    }
}
