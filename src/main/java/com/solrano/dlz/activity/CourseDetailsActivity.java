package com.solrano.dlz.activity;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.solrano.dlz.R;
import com.solrano.dlz.bean.form.CourseForm;
import com.solrano.dlz.view.MyMediaController;

/**
 * Plays a course video (CourseForm title and video_url) in a VideoView with MyMediaController.
 * The controller's rotation button turns the screen; in landscape the title bar is hidden and the
 * video fills the screen. Needs configChanges="orientation|screenSize" in the manifest, otherwise
 * the activity is recreated and BaseActivity turns it back to portrait.
 */
public class CourseDetailsActivity extends BaseActivity {

    @BindView(R.id.course_details_rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.course_details_tv_title)
    TextView tv_title;
    @BindView(R.id.course_details_fl_video)
    FrameLayout fl_video;
    @BindView(R.id.course_details_vv)
    VideoView vv_video;

    /**
     * Height of the video area in portrait, as the layout gives it.
     */
    private int videoHeight;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_course_details);
    }

    @Override
    protected void initView() {
        videoHeight = fl_video.getLayoutParams().height;
        vv_video.setMediaController(new MyMediaController(this));
        vv_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                hideProgress();
            }
        });
        vv_video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // false keeps the VideoView's own error message.
                hideProgress();
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        CourseForm form = getParam();
        if (form != null) {
            tv_title.setText(form.title);
            showProgress();
            vv_video.setVideoPath(form.video_url);
            vv_video.start();
        }
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams params = fl_video.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rl_title.setVisibility(View.GONE);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            rl_title.setVisibility(View.VISIBLE);
            params.height = videoHeight;
        }
        fl_video.setLayoutParams(params);
    }

    @OnClick(R.id.course_details_v_back)
    public void onViewClicked() {
        finish();
    }
}
