/*
 * Base activity that runs a fixed setup in onCreate and gives its subclasses shared helpers for
 * navigation, a loading dialog, toasts and tap filtering. onCreate locks the screen to portrait
 * and calls the subclass hooks loadViewLayout, getPresenter, initView and initData in that order,
 * around view binding and optional EventBus registration. The lifecycle callbacks share the
 * presenter, loadDialog and page-name fields. onResume records the page and the current activity,
 * onPause ends the page and hides toasts and the dialog, and onDestroy detaches the presenter and
 * removes the activity from the ActivityManager. Navigation stores a Form extra under the same key
 * that getParam reads back.
 */
package com.app.base.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import butterknife.ButterKnife;

import com.app.base.presenter.Presenter;
import com.app.model.ActivityManager;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.ui.CustomToast;
import com.app.ui.LoadingDialog;
import com.app.util.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set from getPresenter in onCreate or by setPresenter, then detached and cleared in
     * onDestroy.
     */
    private Presenter presenter = null;
    /**
     * Dialog last shown by showProcess, or null when none is shown.
     */
    private Dialog loadDialog = null;
    /**
     * Analytics page name, set to the class's simple name in onResume and reported again in
     * onPause.
     */
    private String mPageName;
    /**
     * Uptime in milliseconds of the last touch-down that checkDoubleClick accepted; it starts at
     * 0.
     */
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it; initView and initData run after binding, so they can use those fields.
        loadViewLayout();
        ButterKnife.bind(this);

        if(isRegisterEventBus())
            EventBus.getDefault().register(this);
        presenter = getPresenter();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.mainColor)
                .statusBarDarkFont(false).
                init();
        initView();
        initData();
    }



    /**
     * Subclasses return true to be registered with the default EventBus during onCreate.
     */
    protected boolean isRegisterEventBus(){
        return false;
    }

    /**
     * 加载视图
     */
    protected abstract void loadViewLayout();
    /**
     * 获取模版方法
     */
    protected abstract Presenter getPresenter();

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called here only for its side effect of resetting the font scale before
        // the framework applies the new configuration.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any font scale other than 1, such as 1.3 from a larger system text size, is replaced by
        // a default configuration, so text in this activity is drawn at scale 1 whatever the
        // system setting.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 设置中转对象
     */
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Starts cls with form as its extra and leaves the intent flags unset.
     */
    public void goTo(Class<? extends Activity> cls, Form form) {
        goTo(cls, form, -1);
    }

    /**
     * Uses request code 0, so the result comes to onActivityResult with requestCode 0.
     */
    public void goToForResult(Class<? extends Activity> cls, Form form) {
        goTo(cls, form, -1, true);
    }

    /**
     * 表单传值
     */
    public void goTo(Class<? extends Activity> cls, Form value, int flag) {
        goTo(cls, value, flag, false);
    }

    /**
     * A flag of -1 leaves the intent flags untouched, and any value from 0 up replaces them
     * through setFlags. A null value starts cls with no extras.
     */
    public void goTo(Class<? extends Activity> cls, Form value, int flag, boolean isRestult) {
        Intent intent = new Intent();
        if (null != value) {
            Bundle bundle = new Bundle();
            // The key "param" must match the one that getParam reads.
            bundle.putSerializable("param", value);
            intent.putExtras(bundle);
        }
        if (flag > -1)
            intent.setFlags(flag);
        intent.setClass(this, cls);
        if (isRestult)
            startActivityForResult(intent, 0);
        else
            startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Serializable value = extras
                    .getSerializable("param");
            if (value != null)
                return (T) value;
        }
        return null;
    }

    protected String getResString(int resId) {
        return getString(resId);
    }

    public void showProcess(boolean isCancel) {
        // Nothing is shown while the activity is finishing.
        if (!isFinishing()) {
            hideProgress();
            // hideProgress has just set loadDialog to null, so this branch runs on every call and
            // a fresh LoadingDialog is built each time.
            if (loadDialog == null) {
                loadDialog = new LoadingDialog().showLoading(this);
            }
            // isCancel decides whether the back key can cancel the dialog; showProgress passes
            // true.
            loadDialog.setCancelable(isCancel);
            loadDialog.show();
        }
    }
    public void showProgress() {
       showProcess(true);
    }

    /**
     * The dialog is dismissed also while the activity finishes, and loadDialog is cleared even
     * when the dismiss throws, so a later call never reuses a stale dialog.
     */
    public void hideProgress() {
        if (loadDialog != null && loadDialog.isShowing()) {
            try {
                loadDialog.dismiss();
            } catch (Exception e) {
                if (MLog.debug) {
                    e.printStackTrace();
                }
            }
        }
        loadDialog = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelToast();
        hideProgress();
        // Pairs with the onPageStart in onResume, using the same mPageName.
        MobclickAgent.onPageEnd(mPageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this activity as the current one each time it comes to the foreground.
        RuntimeData.getInstance().setCurrentActivity(BaseActivity.this);

        mPageName = this.getClass().getSimpleName();
        MobclickAgent.onPageStart(mPageName);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != presenter) {
            // Detaching clears the presenter's weak reference to this view before the activity is
            // gone.
            presenter.detach();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
        hideProgress();
        // Removes this activity from the ActivityManager's record.
        ActivityManager.getInstance().removeActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the dialog again when the activity stops, in addition to onPause.
        hideProgress();
    }

    protected void showToast(int resId) {
        showToast(getResString(resId));
    }

    public void showToast(String str) {
        // With -1 offsets, the three-argument overload places the toast at the center.
        showToast(str, -1, -1);
    }

    protected void showToast(String str, int xoffset, int yoffset) {
        CustomToast.Instance().showToastCustom(this, str, R.layout.toast_msg, R.id.txt_toast_message,
                Gravity.CENTER, xoffset, yoffset);
    }

    protected void showToast(String str, int gravity) {
        CustomToast.Instance().showToastCustom(this, str, R.layout.toast_msg, R.id.txt_toast_message, gravity,
                -1, -1);
    }

    protected void cancelToast() {
        CustomToast.Instance().cancel();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key finishes the activity on key down, and the event still goes on to super, so
        // the default handling also sees it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-downs are filtered; moves and ups always reach super.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            // Returning true consumes a down that comes too soon, so no view receives it.
            if(checkDoubleClick())
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 防止重复点击
     * @return 是否有重复点击
     */
    protected boolean checkDoubleClick() {
        boolean isDoubleClick = false;
        long nowTime = SystemClock.uptimeMillis();
        // A down within 500 ms of the last accepted one counts as a repeat. For example, with last
        // 1000 and now 1400, 1000 >= 900, so it is a repeat and lastClickTime stays 1000. With now
        // 1600, 1000 >= 1100 fails, so the tap is accepted and lastClickTime becomes 1600.
        // Rejected taps do not extend the window.
        if (lastClickTime >= nowTime - 500) {
            isDoubleClick = true;
        } else {
            lastClickTime = nowTime;
        }

        return isDoubleClick;
    }


}
