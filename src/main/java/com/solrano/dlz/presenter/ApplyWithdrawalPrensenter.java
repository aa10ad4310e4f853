/*
 * Drives a withdrawal screen: one request loads the figures the screen shows, and another submits
 * an amount to cash out. Both send the token from Utils through one RequestControllerImpl. Each
 * reports back through the view only after the reply arrives, and only when checkCallbackData
 * accepts it. A response code of "0" counts as success, and any other code sends the server's msg
 * to requestError.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.ApplyWithdrawalDataBean;
import com.solrano.dlz.bean.GeneralityBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IApplyWithdrawalView;
import com.solrano.dlz.util.Utils;

/**
 * 申请提现
 **/
public class ApplyWithdrawalPrensenter<V extends IApplyWithdrawalView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();

    public void getCashOutData() {
        if (isNotRecycle()) {
            controller.getApplyWithdrawalData(Utils.getToken(), new ResultCallback<ApplyWithdrawalDataBean>() {
                @Override
                public void dataCallback(ApplyWithdrawalDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0") && bean.data != null) {
                            // The view receives four values in this order: total price, minimum
                            // cash-out, then the two management-fee fields. A reply with code "0"
                            // but null data goes to requestError instead.
                            mViewRe.get().getData(bean.data.total_price, bean.data.cashout_min, bean.data.managent_fee_pt, bean.data.managent_fee);
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * The price is sent unchanged. On code "0" the server's msg becomes the success text, so what
     * the user reads comes from the response.
     */
    public void submitPirce(Float price) {
        if (isNotRecycle()) {
            controller.submitCashout(Utils.getToken(), price, new ResultCallback<GeneralityBean>() {
                @Override
                public void dataCallback(GeneralityBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            mViewRe.get().submitSuccess(bean.msg);
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }
            });
        }
    }
}
