/*
 * Hosts a five-tab bottom bar in which each tab swaps one fragment into the main_fl_fragment
 * container, and keeps the status bar styled to match the visible tab. initData picks up any
 * fragments the manager restored and shows tab 0. It then asks for storage permissions and, once
 * they are granted, starts the app controller's update. Every tab switch runs one transaction in
 * selectFragment: each existing tab fragment is hidden, the chosen one is added on first use or
 * shown otherwise, the tab views are flagged, and switchFragment restyles the bar.
 * changeToolBarColor lets the home tab change its bar color, which is remembered in home_topColor.
 */
package com.solrano.dlz.activity;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.solrano.dlz.R;
import com.solrano.dlz.fragment.CourseFragment;
import com.solrano.dlz.fragment.DataFragment;
import com.solrano.dlz.fragment.HomeFragment;
import com.solrano.dlz.fragment.MineFragment;
import com.solrano.dlz.fragment.MomentsFragment;
import com.solrano.dlz.model.controller.AppControllerImpl;
import com.solrano.dlz.model.controller.IAppController;
import com.solrano.dlz.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MainActivity extends BaseActivity {

    /**
     * Icon and label of each tab. setTabIconAndColor flips their activated state so the selected
     * tab can be drawn differently.
     */
    @BindView(R.id.main_iv_home)
    ImageView iv_home;
    @BindView(R.id.main_tv_home)
    TextView tv_home;
    @BindView(R.id.main_iv_data)
    ImageView iv_data;
    @BindView(R.id.main_tv_data)
    TextView tv_data;
    @BindView(R.id.main_iv_course)
    ImageView iv_course;
    @BindView(R.id.main_tv_course)
    TextView tv_course;
    @BindView(R.id.main_iv_mine)
    ImageView iv_mine;
    @BindView(R.id.main_tv_mine)
    TextView tv_mine;
    @BindView(R.id.main_iv_moments)
    ImageView iv_moments;
    @BindView(R.id.main_tv_moments)
    TextView tv_moments;

    private FragmentManager fragmentManager;
    /**
     * Each tab fragment is created on first use and reused afterwards. A null field means that tab
     * was never added to the manager, and both selectFragment and fragemntHide rely on this.
     */
    private HomeFragment homeFragment;
    private DataFragment dataFragment;
    private CourseFragment courseFragment;
    private MineFragment mineFragment;
    private MomentsFragment momentsFragment;
    private RxPermissions rxPermissions;
    /**
     * Time of the last back press that only showed the exit toast. Starting at 0 makes the first
     * press always take the toast branch, since the current time is far more than 2000 ms past 0.
     */
    private long mExitTime = 0;

    private IAppController appController;

    /**
     * The fragment last passed to switchFragment. changeToolBarColor acts only while this is the
     * home fragment.
     */
    private Fragment mCurFragment;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        fragmentManager = getSupportFragmentManager();
        // After a recreation the manager has restored the tabs already added; they are taken up
        // again by their tags, so selectFragment hides them instead of adding second copies.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("homeFragment");
        courseFragment = (CourseFragment) fragmentManager.findFragmentByTag("findFragment");
        momentsFragment = (MomentsFragment) fragmentManager.findFragmentByTag("momentsFragment");
        dataFragment = (DataFragment) fragmentManager.findFragmentByTag("vipFragment");
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag("mineFragment");
        rxPermissions = new RxPermissions(this);
        selectFragment(0);
        appController = new AppControllerImpl();
        // Runs after appController is assigned, because the grant callback calls
        // appController.startUpdate().
        requestPermissions();
    }

    @Override
    protected Presenter getPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @OnClick({R.id.main_ll_home, R.id.main_ll_moments, R.id.main_ll_course, R.id.main_ll_data, R.id.main_ll_mine})
    public void onViewClicked(View view) {
        // Tab indices do not follow the order of the cases here: home is 0, course 1, moments 2,
        // data 3 and mine 4, matching the cases in selectFragment.
        switch (view.getId()) {
            case R.id.main_ll_home:
                selectFragment(0);
                break;
            case R.id.main_ll_moments:
                selectFragment(2);
                break;
            case R.id.main_ll_course:
                selectFragment(1);
                break;
            case R.id.main_ll_data:
                selectFragment(3);
                break;
            case R.id.main_ll_mine:
                selectFragment(4);
                break;
        }
    }

    /**
     * 选择Fragment页
     */
    private void selectFragment(int position) {
        // All changes for one switch go into this single transaction, so hiding the old tab and
        // showing the new one are committed together. A position outside 0 to 4 matches no case,
        // so an empty transaction is committed and nothing changes.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //先把所有的fragemnt隐藏了
        switch (position) {
            case 0:
                fragemntHide(fragmentTransaction);
                // On the first visit the fragment is created and added with a tag, which initData
                // uses to find it after a recreation. Later visits just show the hidden instance,
                // so its state is kept.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.main_fl_fragment, homeFragment, "homeFragment");
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                setTabIconAndColor(true, false, false, false, false);
                // Called before the commit below. It depends only on the fragment's type, not on
                // whether the fragment is visible yet.
                switchFragment(homeFragment);
                break;
            case 1:
                fragemntHide(fragmentTransaction);
                if (courseFragment == null) {
                    courseFragment = new CourseFragment();
                    // The course tab is stored under the tag findFragment, and the lookup in
                    // initData must use the same string.
                    fragmentTransaction.add(R.id.main_fl_fragment, courseFragment, "findFragment");
                } else {
                    fragmentTransaction.show(courseFragment);
                }
                setTabIconAndColor(false, true, false, false, false);
                switchFragment(courseFragment);
                break;
            case 2:
                fragemntHide(fragmentTransaction);
                if (momentsFragment == null) {
                    momentsFragment = new MomentsFragment();
                    fragmentTransaction.add(R.id.main_fl_fragment, momentsFragment, "momentsFragment");
                } else {
                    fragmentTransaction.show(momentsFragment);
                }
                setTabIconAndColor(false, false, true, false, false);
                switchFragment(momentsFragment);
                break;
            case 3:
                fragemntHide(fragmentTransaction);
                if (dataFragment == null) {
                    dataFragment = new DataFragment();
                    // The data tab is stored under the tag vipFragment, which must match the
                    // lookup in initData.
                    fragmentTransaction.add(R.id.main_fl_fragment, dataFragment, "vipFragment");
                } else {
                    fragmentTransaction.show(dataFragment);
                }
                setTabIconAndColor(false, false, false, true, false);
                switchFragment(dataFragment);
                break;

            case 4:
                fragemntHide(fragmentTransaction);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    fragmentTransaction.add(R.id.main_fl_fragment, mineFragment, "mineFragment");
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                setTabIconAndColor(false, false, false, false, true);
                switchFragment(mineFragment);
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state was
        // saved. The cost is that such a switch may not be restored.
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * 设置所有Fragment都隐藏起来
     */
    private void fragemntHide(FragmentTransaction fragmentTransaction) {
        // Only tabs that were already created are hidden. Null fields are skipped because those
        // tabs were never added.
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (courseFragment != null) {
            fragmentTransaction.hide(courseFragment);
        }
        if (momentsFragment != null) {
            fragmentTransaction.hide(momentsFragment);
        }
        if (dataFragment != null) {
            fragmentTransaction.hide(dataFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
    }

    /**
     * 设置Tab默认字体的颜色和Icon的颜色
     */
    private void setTabIconAndColor(boolean isHome, boolean isCourse, boolean isMoments, boolean isData, boolean isMine) {
        // Every call from selectFragment passes exactly one true flag, so only the chosen tab's
        // icon and label are activated.
        iv_home.setActivated(isHome);
        iv_course.setActivated(isCourse);
        iv_moments.setActivated(isMoments);
        iv_data.setActivated(isData);
        iv_mine.setActivated(isMine);
        tv_home.setActivated(isHome);
        tv_course.setActivated(isCourse);
        tv_moments.setActivated(isMoments);
        tv_data.setActivated(isData);
        tv_mine.setActivated(isMine);
    }

    /**
     * Status bar color resource for the home tab. It stays R.color.mainColor until
     * changeToolBarColor stores another value, and switchFragment reuses it whenever home is shown
     * again.
     */
    private int home_topColor = R.color.mainColor;

    /**
     * Records the fragment as current and applies its status bar style with ImmersionBar. Moments
     * gets a white bar with dark icons, and the other tabs get mainColor with light icons. For
     * home, the default color takes the plain path, while a stored custom color goes through
     * changeToolBarColor, which resets ImmersionBar and converts the id with Utils.getStringColor.
     * For example, after changeToolBarColor(c) on home, switching to course and back calls
     * changeToolBarColor(c) again, because home_topColor is now c. Exceptions from styling are
     * printed and swallowed, so a switch never throws from here.
     */
    public synchronized void switchFragment(Fragment fragment) {
        mCurFragment = fragment;
        try {
            if (fragment instanceof HomeFragment) {
                if (home_topColor == R.color.mainColor) {
                    ImmersionBar.with(this).fitsSystemWindows(true)
                            .statusBarColor(home_topColor).statusBarDarkFont(false).init();
                } else {
                    changeToolBarColor(home_topColor);
                }

            } else if (fragment instanceof CourseFragment) {
                ImmersionBar.with(this).fitsSystemWindows(true)
                        .statusBarColor(R.color.mainColor).statusBarDarkFont(false).init();
            } else if (fragment instanceof MomentsFragment) {
                ImmersionBar.with(this).fitsSystemWindows(true)
                        .statusBarColor(R.color.white).statusBarDarkFont(true).init();
            } else if (fragment instanceof DataFragment) {
                ImmersionBar.with(this).fitsSystemWindows(true)
                        .statusBarColor(R.color.mainColor).statusBarDarkFont(false).init();
            } else if (fragment instanceof MineFragment) {
                ImmersionBar.with(this).fitsSystemWindows(true)
                        .statusBarColor(R.color.mainColor).statusBarDarkFont(false).init();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes effect only while the home fragment is current. Calls made while any other tab is
     * showing are ignored and leave home_topColor unchanged.
     */
    public void changeToolBarColor(int resColor) {
        if (mCurFragment instanceof HomeFragment) {
            home_topColor = resColor;
            ImmersionBar.with(this)
                    .reset()
                    .fitsSystemWindows(true)
                    .statusBarColor(Utils.getStringColor(resColor))
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Leaving needs two back presses within 2000 ms. The first press, or one after a longer
        // pause, stores the time, shows the exit toast and consumes the event. For example,
        // presses at t=10000 and t=11500 differ by 1500, so the second press calls finish().
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                mExitTime = System.currentTimeMillis();
                showToast(getResString(R.string.str_exit));
                return true;
            } else {
                finish();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void requestPermissions() {
        /*
         * 一次申请多个权限
         * */
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // If granted, the app controller starts its update. If denied, only a
                        // toast is shown and the request is not retried.
                        if (aBoolean) {
                            appController.startUpdate();
                        } else {
                            showToast("权限被禁止");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
