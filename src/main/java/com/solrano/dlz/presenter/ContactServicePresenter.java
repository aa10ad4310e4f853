/*
 * Loads customer-service contact details and keeps them for later reads. getContactServiceData
 * stores service_tel and service_wx from a successful reply without notifying the view. The
 * getters therefore return the new values only after the reply has come back. Before that, or when
 * data is null, they return empty strings.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.ContactServiceBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IContactServiceView;
import com.solrano.dlz.util.Utils;

public class ContactServicePresenter<V extends IContactServiceView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();
    private String service_tel = "";
    private String service_wx = "";

    public void getContactServiceData() {
        if (isNotRecycle()) {
            controller.getServiceData(Utils.getToken(), new ResultCallback<ContactServiceBean>() {
                @Override
                public void dataCallback(ContactServiceBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        // Error codes reach the view through requestError, but a success only
                        // updates the two fields.
                        if (bean.code.equals("0")) {
                            if (bean.data != null) {
                                service_tel = bean.data.service_tel;
                                service_wx = bean.data.service_wx;
                            }
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }

                    }
                }
            });
        }
    }

    public String getService_tel() {
        return service_tel;
    }

    public String getService_wx() {
        return service_wx;
    }
}
