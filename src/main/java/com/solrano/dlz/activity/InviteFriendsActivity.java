/*
 * Shows the user's invite code on a poster screen and lets them copy the code or save the poster
 * as an image. initData asks the presenter for the code, and the presenter answers through the
 * IInviteFriendsView callbacks; getData then reads the code back from the presenter and fills both
 * text views. Saving first requests storage permissions through RxPermissions, then draws the
 * poster layout into a bitmap, writes it to a file and sends a media-scanner broadcast for that
 * file. initData calls presenter without a null check, so getPresenter must already have run by
 * then.
 */
package com.solrano.dlz.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.app.model.RuntimeData;
import com.app.util.FileUtil;
import com.app.util.Util;
import com.solrano.dlz.presenter.InviteFriendsPresenter;
import com.solrano.dlz.presenter.iview.IInviteFriendsView;
import com.solrano.dlz.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class InviteFriendsActivity extends BaseActivity implements IInviteFriendsView {
    @BindView(R.id.invite_friends_iv_poster)
    ImageView iv_poster;//邀请海报
    @BindView(R.id.invite_friends_tv_code)
    TextView tv_code;//我的邀请码
    @BindView(R.id.invite_tv_my_code)
    TextView tv_my_code;//我的邀请码
    /**
     * The whole poster container. This layout, not iv_poster alone, is drawn into the saved
     * bitmap, so everything placed inside it ends up in the saved image.
     */
    @BindView(R.id.invite_friends_cl_poster)
    ConstraintLayout cl_poster;
    private InviteFriendsPresenter<IInviteFriendsView> presenter;
    /**
     * Created in initData and used only by requestRecordPermissions.
     */
    private RxPermissions rxPermissions;//动态权限申请

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_invite_friends);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.color_F6525A).init();//设置状态栏颜色
        //动态设置海报宽高和比例
        int windowWidth = Util.getWindowWidth(this);
        // Height is width divided by 0.7, so the poster is always taller than it is wide: a 1080
        // px window gives (int)(1080 / 0.7f) = 1542 px. The new params replace those from the
        // layout file, so constraints set there for iv_poster no longer apply.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(windowWidth, (int) (windowWidth / 0.7f));
        iv_poster.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        rxPermissions = new RxPermissions(this);
        // The reply comes back through getData, or through requestError on failure.
        presenter.getInviteCode();
    }

    @Override
    protected Presenter getPresenter() {
        // The presenter is created and attached once; later calls return the same instance, so the
        // view is never attached twice.
        if (presenter == null) {
            presenter = new InviteFriendsPresenter<>();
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
    public void requestError(String errorMsg) {
        showToast(errorMsg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getData(String code) {
        // The text comes from presenter.getCode(), not from the code argument. Both views get the
        // same label followed by the code.
        tv_code.setText(getResString(R.string.str_invite_my_code) + presenter.getCode());//我的邀请码
        tv_my_code.setText(getResString(R.string.str_invite_my_code) + presenter.getCode());//我的邀请码
    }

    @OnClick({R.id.invite_friends_v_back, R.id.invite_friends_tv_copy_code, R.id.invite_friends_tv_save_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_friends_v_back://返回
                finish();
                break;
            case R.id.invite_friends_tv_copy_code://复制邀请码
                // Copying is skipped while the presenter's code is empty, for example before
                // getInviteCode has delivered one.
                if (!presenter.getCode().equals("")) {
                    Util.copyTextClipboard(presenter.getCode(), this, getResString(R.string.str_copy_success));
                }
                break;
            case R.id.invite_friends_tv_save_img://保存海报
                // The poster is written only after the user grants both storage permissions in the
                // request below.
                requestRecordPermissions();
                break;
        }
    }

    /**
     * 动态申请读写权限
     */
    private void requestRecordPermissions() {
        // RxPermissions request emits one Boolean, which is true only if every listed permission
        // is granted.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean grant) {
                        if (grant) {
                            // Draws cl_poster as it is currently laid out and saves it under the
                            // name "dlz_tg". The returned file is then announced to the media
                            // scanner through RuntimeData's context rather than this activity.
                            File file = FileUtil.saveBitmap(Utils.getViewBitmap(cl_poster), "dlz_tg");
                            RuntimeData.getInstance().getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            showToast("保存成功");
                        } else {
                            showToast("权限被禁止");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
