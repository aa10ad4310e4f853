package com.solrano.dlz.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.app.model.form.WebForm;
import com.solrano.dlz.R;
import com.solrano.dlz.bean.form.TBDataForm;

/**
 * Shows the nickname from a TBDataForm passed in as this screen's parameter. Tapping update opens
 * WebActivity on the form's URL, titled with the auth string; both update and back then close this
 * screen.
 */
public class TBResultActivity extends BaseActivity {

    @BindView(R.id.tb_result_tv_update)
    TextView tv_update;
    @BindView(R.id.tb_result_tv_nike)
    TextView tv_nike;

    private TBDataForm form;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_t_b_result);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The parameter may be absent, so every later use of form is guarded by a null check.
        form = getParam();
        // A null or empty nickname leaves whatever text the layout set.
        if(form!=null&&!TextUtils.isEmpty(form.tb_nike)){
            tv_nike.setText(form.tb_nike);
        }
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @OnClick({R.id.tb_result_tv_update, R.id.tb_result_v_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_result_tv_update:
                // With no form there is no URL to open, so update only closes the screen.
                if(form!=null){
                    WebForm webForm = new WebForm();
                    webForm.setTitle(getResString(R.string.str_tb_union_auth));
                    webForm.setUrl(form.url);
                    goTo(WebActivity.class,webForm);
                }
                // Runs whether or not WebActivity was opened, so this screen is always removed
                // after update.
                finish();
                break;
            case R.id.tb_result_v_back:
                finish();
                break;
        }
    }
}
