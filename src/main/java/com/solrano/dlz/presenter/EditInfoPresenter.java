/*
 * Uploads a new avatar image from a local file path and passes the server's new avatar value to
 * the view. Loading is shown before the request and hidden when the reply arrives, before its code
 * is checked, so both the success and the error path clear it.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.UploadAvatarBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IEditInfoView;
import com.solrano.dlz.util.Utils;

import java.io.File;

public class EditInfoPresenter<V extends IEditInfoView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();

    public void upload(String avatarPath) {
        mViewRe.get().showLoading();
        if (isNotRecycle()) {
            // The caller must pass the path of a readable image; it is wrapped in a File exactly
            // as given.
            controller.uploadAvatar(Utils.getToken(), new File(avatarPath), new ResultCallback<UploadAvatarBean>() {
                @Override
                public void dataCallback(UploadAvatarBean bean) {
                    super.dataCallback(bean);
                    mViewRe.get().hideLoading();
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // The view receives new_avatar from the response rather than the local
                            // path, so it shows the server's value.
                            mViewRe.get().uploadSuccess(bean.data.new_avatar);
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }

                }
            });
        }
    }

}
