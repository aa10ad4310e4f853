/*
 * Base fragment that follows the activity base. onCreateView stores the inflater and container and
 * locks the host activity to portrait. It then calls loadViewLayout, binds the views, optionally
 * registers with EventBus, gets the presenter and runs initView and initData. onDestroyView undoes
 * the binding and the registration, and onDestroy detaches the presenter. The other methods start
 * activities with a Form extra, show toasts at the center, bottom or top, and show or hide a
 * loading dialog built from the fragment's context.
 */
package com.app.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.base.activity.R;
import com.app.base.presenter.Presenter;
import com.app.model.form.Form;
import com.app.ui.CustomToast;
import com.app.ui.LoadingDialog;
import com.app.util.MLog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    /**
     * Container passed to onCreateView and kept for getLayoutById; it may be null.
     */
    private ViewGroup container;
    private Presenter presenter = null;
    private Dialog loadDialog = null;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder = null;
    private LayoutInflater inflater;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this step assumes the view was created.
        unbinder.unbind();
        // Uses the same condition as the registration in onCreateView.
        if(isRegisterEventBus())
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy comes after onDestroyView, so the presenter is detached only when the fragment
        // itself is destroyed.
        if (null != presenter) {
            presenter.detach();
            presenter = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Stored before loadViewLayout is called, so a subclass can build its view with
        // getLayoutById.
        this.inflater=inflater;
        this.container=container;
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View view = loadViewLayout(savedInstanceState);
        // Binding has to follow loadViewLayout because it searches the view that call returns.
        unbinder = ButterKnife.bind(this, view);
        if(isRegisterEventBus())
            EventBus.getDefault().register(this);
        presenter = getPresenter();
        initView();
        initData();
        return view;
    }

    /**
     * Inflates with attachToRoot false, so the container only supplies layout params and the
     * framework attaches the view that onCreateView returns. This works only from onCreateView on,
     * once inflater is set.
     */
    protected View getLayoutById(int id){
        return inflater.inflate(id, container, false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 加载视图
     */
    protected abstract View loadViewLayout(Bundle savedInstanceState);

    /**
     * 获取抽象中转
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

    protected boolean isRegisterEventBus(){

        return false;
    }

    /**
     * 设置中转对象
     */
    public void setPresenter(Presenter presenter) {

        this.presenter = presenter;
    }

    public void goTo(Class<? extends Activity> cls, Form form) {

        goTo(cls, form, -1);
    }

    public void goToForResult(Class<? extends Activity> cls, Form form) {

        goTo(cls, form, -1, true);
    }

    /**
     * 表单传值
     */
    public void goTo(Class<? extends Activity> cls, Form value, int flag) {

        goTo(cls, value, flag, false);
    }

    public void goTo(Class<? extends Activity> cls, Form value, int flag, boolean isRestult) {

        Intent intent = new Intent();
        if (null != value) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("param", value);
            intent.putExtras(bundle);
        }
        if (flag > -1)
            intent.setFlags(flag);
        // The host activity serves as the context. Calling startActivityForResult on the fragment
        // sends the result to this fragment's onActivityResult.
        intent.setClass(getActivity(), cls);
        if (isRestult)
            startActivityForResult(intent, 0);
        else
            startActivity(intent);
    }

    protected String getResString(int resId) {
        return getString(resId);
    }

    protected void showToast(int resId) {
        // Reads the string through getResources, which gives the same text as getResString.
        showToast(getResources().getString(resId));
    }

    public void showToast(String str) {
        showToast(str, -1, -1);
    }

    protected void showToast(String str, int xoffset, int yoffset) {
        CustomToast.Instance().showToastCustom(getActivity(), str, R.layout.toast_msg, R.id.txt_toast_message,
                Gravity.CENTER, xoffset, yoffset);
    }

    protected void showToastBottom(String str) {
        // Bottom gravity with -1 offsets.
        showToastBottom(str, -1, -1);
    }

    protected void showToastBottom(String str, int xoffset, int yoffset) {
        CustomToast.Instance().showToastCustom(getActivity(), str, R.layout.toast_msg, R.id.txt_toast_message,
                Gravity.BOTTOM, xoffset, yoffset);
    }

    protected void showToastTop(String str) {

        // Top gravity with -1 offsets.
        showToastTop(str, -1, -1);
    }

    protected void showToastTop(String str, int xoffset, int yoffset) {

        CustomToast.Instance().showToastCustom(getActivity(), str, R.layout.toast_msg, R.id.txt_toast_message,
                Gravity.TOP, xoffset, yoffset);
    }

    public void showProcess(boolean isCancel) {

        // The only guard is isDetached; unlike the activity version, this does not check whether
        // the host is finishing.
        if (!isDetached()) {

            hideProgress();
            if (loadDialog == null) {

                // As in the activity, hideProgress has just cleared loadDialog, so each call
                // builds a new dialog from getContext().
                loadDialog = new LoadingDialog().showLoading(getContext());
            }
            loadDialog.setCancelable(isCancel);
            loadDialog.show();
        }
    }
    public void showProgress() {

        showProcess(true);
    }
    public void hideProgress() {

        if (loadDialog != null && loadDialog.isShowing()) {
            try {
                // The dialog belongs to the activity's window, so it is dismissed also after
                // detach or while the activity finishes.
                loadDialog.dismiss();
            } catch (Exception e) {
                if (MLog.debug) {
                    e.printStackTrace();
                }
            }
        }
        loadDialog = null;
    }


    protected void cancelToast() {

        CustomToast.Instance().cancel();
    }
}
