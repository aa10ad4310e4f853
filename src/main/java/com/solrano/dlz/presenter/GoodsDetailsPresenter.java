/*
 * Loads one product's details by id and requests a video for a product. getGoodsDetailsData sends
 * no token, while getVideo sends the token from Utils. Both treat code "0" as success and pass the
 * msg of any other code to requestError.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.GeneralityBean;
import com.solrano.dlz.bean.GoodsDetailsDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IGoodsDetailsView;
import com.solrano.dlz.util.Utils;

/***
 * 商品详情
 **/
public class GoodsDetailsPresenter<V extends IGoodsDetailsView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();

    public void getGoodsDetailsData(int goodsId) {
        if (isNotRecycle()) {
            controller.getGoodsDetailsData(goodsId, new ResultCallback<GoodsDetailsDataBean>() {
                @Override
                public void dataCallback(GoodsDetailsDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // A success with null goods_details calls nothing on the view, so the
                            // screen stays as it was.
                            if (bean.data.goods_details != null) {
                                mViewRe.get().getData(bean.data.goods_details);
                            }

                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }

                }
            });
        }
    }

    public void getVideo(int id) {
        if (isNotRecycle()) {
            // The id is sent after the token, and the reply is a GeneralityBean read only for its
            // code and message.
            controller.goodsGetVideo(Utils.getToken(), id, new ResultCallback<GeneralityBean>() {
                @Override
                public void dataCallback(GeneralityBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // getVideoSuccess receives the response msg as its text.
                            mViewRe.get().getVideoSuccess(bean.msg);
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }

                }
            });
        }
    }
}
