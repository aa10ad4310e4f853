/*
 * Saves a new nickname and shows the server's message on success or failure. The loading indicator
 * is shown first and hidden as soon as the reply arrives, ahead of the code check, so neither
 * outcome leaves it open.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.GeneralityBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IEditNikeNameView;
import com.solrano.dlz.util.Utils;

public class EditNikeNamePresenter<V extends IEditNikeNameView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();

    public void saveNikeName(String name) {
        mViewRe.get().showLoading();
        if (isNotRecycle()) {
            // name is sent as given, with no check here for empty text.
            controller.editNikeName(Utils.getToken(), name, new ResultCallback<GeneralityBean>() {
                @Override
                public void dataCallback(GeneralityBean bean) {
                    super.dataCallback(bean);
                    mViewRe.get().hideLoading();
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // The success text is the server's msg, so the wording the user sees
                            // comes from the response.
                            mViewRe.get().editSuccess(bean.msg);
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }

                }
            });
        }

    }


}
