/*
 * Shows the profile passed in as a MineForm and lets the user change the avatar and the nickname.
 * The avatar row opens DialogBuilder's upload sheet, whose camera and album picks return through
 * onActivityResult. The nickname row starts EditNikeNameActivity for a result. Either picture ends
 * up in one cache file, which the presenter uploads; uploadSuccess then shows the returned URL in
 * the avatar view.
 */
package com.solrano.dlz.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.solrano.dlz.R;
import com.solrano.dlz.bean.form.MineForm;
import com.solrano.dlz.bean.form.NikeNameForm;
import com.solrano.dlz.presenter.EditInfoPresenter;
import com.solrano.dlz.presenter.iview.IEditInfoView;
import com.solrano.dlz.util.GlideHelper;
import com.solrano.dlz.view.DialogBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Profile: avatar, nickname and mobile from the MineForm. The avatar is replaced through the
 * camera / album sheet of DialogBuilder and uploaded; the nickname is edited in
 * EditNikeNameActivity, which hands the saved name back as its result.
 */
public class EditInfoActivity extends BaseActivity implements IEditInfoView {

    @BindView(R.id.edit_info_civ_avatar)
    CircleImageView civ_avatar;
    @BindView(R.id.edit_info_tv_nikename)
    TextView tv_nikename;
    @BindView(R.id.edit_info_tv_mobile)
    TextView tv_mobile;

    private EditInfoPresenter<IEditInfoView> presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_edit_info);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // getParam may return null when the screen is opened without a MineForm; the views then
        // keep their layout defaults.
        MineForm form = getParam();
        if (form != null) {
            // uploadSuccess makes the same bindUrlTrans call with the same arguments, so a new
            // avatar is drawn like the first one.
            GlideHelper.bindUrlTrans(this, civ_avatar, form.avatar, 15, 0);
            tv_nikename.setText(form.nickname);
            tv_mobile.setText(form.mobile);
        }
    }

    @Override
    protected Presenter getPresenter() {
        // The presenter is created lazily and kept, so the upload calls in onActivityResult go to
        // the same attached presenter.
        if (presenter == null) {
            presenter = new EditInfoPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    @OnClick({R.id.edit_info_v_back, R.id.edit_info_v_avatar, R.id.edit_info_v_nikename})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_info_v_back:
                finish();
                break;
            case R.id.edit_info_v_avatar://修改头像
                DialogBuilder.Instance().dialogUploadAvator();
                break;
            case R.id.edit_info_v_nikename://修改昵称
                NikeNameForm form = new NikeNameForm();
                // The current text is passed on so the edit screen starts filled in with it.
                form.nikename = tv_nikename.getText().toString();
                goToForResult(EditNikeNameActivity.class, form);
                break;
        }
    }

    /**
     * 0: EditNikeNameActivity saved a name; 1: camera photo written to the avatar temp file;
     * 2: picture chosen in the album, copied into that file. Both pictures are then uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, album or edit screen lands here and changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        File avatar = getAvatarTempFile();
        switch (requestCode) {
            case 0:
                NikeNameForm form = (NikeNameForm) data.getSerializableExtra("param");
                tv_nikename.setText(form.nikename);
                break;
            case 1:
                presenter.upload(avatar.getAbsolutePath());
                break;
            case 2:
                try {
                    // The album result is a content Uri, not a file path, so its bytes are first
                    // copied into the temp file and the upload gets a path, just as it does for a
                    // camera photo.
                    copy(data.getData(), avatar);
                    presenter.upload(avatar.getAbsolutePath());
                } catch (IOException e) {
                    // A failed read skips the upload and keeps the current avatar.
                    showToast("图片读取失败");
                }
                break;
        }
    }

    /**
     * The file behind Utils.getAvaterTemp(), which the camera writes to.
     */
    private File getAvatarTempFile() {
        // The name is fixed, so each new pick overwrites the previous picture.
        return new File(getExternalCacheDir(), "avatar_temp.jpg");
    }

    private void copy(Uri uri, File file) throws IOException {
        // try-with-resources closes both streams even when a read or write throws; the IOException
        // then reaches onActivityResult.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
    }

    @Override
    public void uploadSuccess(String url) {
        GlideHelper.bindUrlTrans(this, civ_avatar, url, 15, 0);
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
