package com.solrano.dlz.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrano.dlz.activity.R;

/**
 * The system media controller (play/pause, seek bar, times) plus a rotation button that switches
 * the hosting activity between portrait and landscape.
 */
public class MyMediaController extends MediaController {
    @BindView(R.id.media_iv_rotation)
    ImageView iv_rotation;

    private Activity activity;

    public MyMediaController(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * The controller rebuilds its children here (VideoView calls it from setMediaController), so
     * the rotation button is added after them each time.
     */
    @Override
    public void setAnchorView(View view) {
        super.setAnchorView(view);
        addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_media_controller, this, false));
        ButterKnife.bind(this);
        iv_rotation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
    }
}
