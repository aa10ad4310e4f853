/*
 * Shows the splash layout and, after a 1.5 second delay, makes sure a token entry exists in shared
 * preferences, then opens MainActivity and closes itself. No presenter is used.
 */
package com.solrano.dlz.activity;

import android.os.Handler;
import android.os.Looper;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.app.util.SPManager;
import com.solrano.dlz.R;

public class SplashActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Posting to the main looper runs goTo and finish on the UI thread, 1500 ms after
        // initData.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // 判断sharedpreferences是否有token
                if(SPManager.getInstance().getString("token")==null){
                    // Runs only when no token is stored yet: it seeds an empty token and member
                    // -1. A token that already exists, even an empty one, is left unchanged.
                    SPManager.getInstance().putString("token","");
                    SPManager.getInstance().putInt("member",-1);
                }
                goTo(MainActivity.class,null);
                // Finishing the splash means that pressing back from MainActivity does not return
                // to it.
                finish();
            }
        },1500);
    }

    @Override
    protected Presenter getPresenter() {
        return null;
    }
}
