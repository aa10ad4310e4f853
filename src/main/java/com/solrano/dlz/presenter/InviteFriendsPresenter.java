/*
 * Fetches the user's invite code and promo image URL with the stored token, and keeps both for
 * later reads. The image URL is also passed to the view. code and pic_url keep their initial
 * values until a "0" response with data arrives, so reads before then see those values.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.InviteFriendsDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IInviteFriendsView;
import com.solrano.dlz.util.Utils;

/********************************************
 * @Description: 邀请好友 Presenter
 *=============================================
 */
public class InviteFriendsPresenter<V extends IInviteFriendsView> extends Presenter<V> {

    private IRequestController controller = new RequestControllerImpl();

    private String code = "";
    private String pic_url = "";


    public void getInviteCode() {
        if (isNotRecycle()) {
            controller.getInviteCode(Utils.getToken(),
                    new ResultCallback<InviteFriendsDataBean>() {
                @Override
                public void dataCallback(InviteFriendsDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // A "0" code with null data changes no field and triggers no view
                            // callback.
                            if (bean.data != null) {
                                // Both fields are set before the view call, so getCode() and
                                // getPic_url() are current while the view handles getData.
                                code = bean.data.tg_code;
                                pic_url = bean.data.tg_img_url;
                                mViewRe.get().getData(bean.data.tg_img_url);
                            }
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }
            });
        }
    }

    public String getCode() {
        return code;
    }

    public String getPic_url() {
        return pic_url;
    }
}
