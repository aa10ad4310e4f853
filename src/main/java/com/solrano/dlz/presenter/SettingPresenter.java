/*
 * Backs a settings screen with logout and update checking. toLogout calls the server and reports
 * its message through logoutSuccess or requestError. checkAppUpdate sends the running app's
 * version code and compares the server's update_param.version with that same local code. It calls
 * update(0) when the server's version is higher and update(1) otherwise.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.model.RuntimeData;
import com.app.net.callback.ResultCallback;
import com.app.util.Util;
import com.solrano.dlz.bean.AppUpdateDataBean;
import com.solrano.dlz.bean.GeneralityBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.ISettingView;

public class SettingPresenter<V extends ISettingView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();

    /**
     * 退出登录
     */
    public void toLogout(){
        if (isNotRecycle()){
            controller.logout(new ResultCallback<GeneralityBean>() {
                @Override
                public void dataCallback(GeneralityBean result) {
                    super.dataCallback(result);
                    if (checkCallbackData(result)){
                        if (result.code.equals("0")){
                            mViewRe.get().logoutSuccess(result.msg);
                        }else {
                            mViewRe.get().requestError(result.msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * 检查App是否有更新
     */
    public void checkAppUpdate(){
        if (isNotRecycle()){
            // The local version code is read from the current activity through RuntimeData, and
            // read again in the callback for the comparison.
            controller.appUpdate(Util.getVersionCode(RuntimeData.getInstance().getCurrentActivity()), new ResultCallback<AppUpdateDataBean>() {
                @Override
                public void dataCallback(AppUpdateDataBean appUpdateDataBean) {
                    super.dataCallback(appUpdateDataBean);
                    // hideLoading runs before the response is checked, so the loading indicator is
                    // dismissed even when checkCallbackData rejects the data or the code is an
                    // error.
                    mViewRe.get().hideLoading();
                    if (checkCallbackData(appUpdateDataBean)){
                        if (appUpdateDataBean.code.equals("0")){
                            if (appUpdateDataBean.data!=null){
                                //比对有更新信息时，比对versionCode
                                if (appUpdateDataBean.data.update_param.version > Util.getVersionCode(RuntimeData.getInstance().getCurrentActivity())){
                                    mViewRe.get().update(0); //有更新
                                }else {
                                    mViewRe.get().update(1); //已是最新版本
                                }
                            }else {
                                // Code "0" with no data is treated the same as already being on
                                // the latest version.
                                mViewRe.get().update(1); //已是最新版本
                            }
                        }else {
                            mViewRe.get().requestError(appUpdateDataBean.msg);
                        }
                    }
                }
            });
        }
    }
}
