/*
 * Fills an edit box with the nickname passed in and sends the edited name to EditNikeNamePresenter
 * when Save is pressed. The presenter answers through editSuccess or requestError. On success the
 * same trimmed text becomes the result that EditInfoActivity reads under request code 0.
 */
package com.solrano.dlz.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.solrano.dlz.R;
import com.solrano.dlz.bean.form.NikeNameForm;
import com.solrano.dlz.presenter.EditNikeNamePresenter;
import com.solrano.dlz.presenter.iview.IEditNikeNameView;

/**
 * Edits the nickname handed in as a NikeNameForm. A saved name goes back to the caller as the
 * result ("param", a NikeNameForm) and the screen closes.
 */
public class EditNikeNameActivity extends BaseActivity implements IEditNikeNameView {

    @BindView(R.id.edit_nikename_et_nikename)
    EditText et_nikename;

    private EditNikeNamePresenter<IEditNikeNameView> presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_edit_nike_name);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        NikeNameForm form = getParam();
        if (form != null && !TextUtils.isEmpty(form.nikename)) {
            et_nikename.setText(form.nikename);
            // Puts the cursor after the last character so typing appends; for a four-character
            // name the cursor goes to position 4.
            et_nikename.setSelection(form.nikename.length());
        }
    }

    @Override
    protected Presenter getPresenter() {
        if (presenter == null) {
            presenter = new EditNikeNamePresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    @OnClick({R.id.edit_nikename_v_back, R.id.edit_nikename_v_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_nikename_v_back:
                finish();
                break;
            case R.id.edit_nikename_v_save:
                // Trimming first makes input of only spaces count as empty: "  " becomes "" and
                // shows the toast.
                if (TextUtils.isEmpty(et_nikename.getText().toString().trim())) {
                    showToast("请输入昵称");
                } else {
                    presenter.saveNikeName(et_nikename.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void editSuccess(String msg) {
        showToast(msg);
        NikeNameForm form = new NikeNameForm();
        // The returned name is read from the field again and trimmed the same way as the name that
        // was saved.
        form.nikename = et_nikename.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("param", form);
        // Without RESULT_OK, EditInfoActivity's onActivityResult returns early and keeps the old
        // name.
        setResult(RESULT_OK, intent);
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
