/*
 * Fetches VIP price settings and submits open or upgrade requests for an account view.
 * getOpenAccountPrice caches the returned price object, which the view reads later through
 * getPriceDataBean; it does not notify the view when it succeeds. openAccount posts the membership
 * level and remark with the stored token. It reports the server message through openSuccess or
 * requestError.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.GeneralityBean;
import com.solrano.dlz.bean.OpenAccountVIPDataBean;
import com.solrano.dlz.bean.OpenAccountVIPPriceDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IOpenAccountView;
import com.solrano.dlz.util.Utils;

public class OpenAccountPresenter<V extends IOpenAccountView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();

    /**
     * Starts as an empty bean, so getPriceDataBean does not return null before the price request
     * completes; it is replaced only when a response carries a non-null price.
     */
    private OpenAccountVIPPriceDataBean priceDataBean = new OpenAccountVIPPriceDataBean();

    public OpenAccountVIPPriceDataBean getPriceDataBean() {
        return priceDataBean;
    }

    public void getOpenAccountPrice(){
        if (isNotRecycle()){
            controller.getOpenAccountPrice(new ResultCallback<OpenAccountVIPDataBean>() {
                @Override
                public void dataCallback(OpenAccountVIPDataBean openAccountVIPDataBean) {
                    super.dataCallback(openAccountVIPDataBean);
                    if (checkCallbackData(openAccountVIPDataBean)){
                        if (openAccountVIPDataBean.code.equals("0")){
                            // A null price keeps the previously cached bean, and the view is not
                            // told either way.
                            if (openAccountVIPDataBean.data.price!=null){
                                priceDataBean = openAccountVIPDataBean.data.price;
                            }
                        }else {
                            mViewRe.get().requestError(openAccountVIPDataBean.msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * 开通，升级vip接口
     */
    public void openAccount(int is_member,String remark){
        // The membership level and remark go to the server as given; on code "0" the server's msg
        // becomes the success text.
        if (isNotRecycle()){
            controller.openAccount(Utils.getToken(), is_member, remark, new ResultCallback<GeneralityBean>() {
                @Override
                public void dataCallback(GeneralityBean generalityBean) {
                    super.dataCallback(generalityBean);
                    if (checkCallbackData(generalityBean)){
                        if (generalityBean.code.equals("0")){
                            mViewRe.get().openSuccess(generalityBean.msg);
                        }else {
                            mViewRe.get().requestError(generalityBean.msg);
                        }
                    }
                }
            });
        }
    }
}
