/*
 * Requests VIP price information and, for membership level 1 or 2, the user info tied to that
 * purchase. payVip sends the level with the stored token. For level 0 it builds two
 * VipListDataBean rows in list, stores two current prices, and hands the plain now_price and
 * cost_price to the view. For levels 1 and 2 it skips the list and passes the matching current
 * price plus userinfo to getUserInfo.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.PayVIPBean;
import com.solrano.dlz.bean.VipListDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IOpenVIPView;
import com.solrano.dlz.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class OpenVIPPresenter<V extends IOpenVIPView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();
    /**
     * Rows are appended on each level-0 success and never cleared here, so calling payVip(0) twice
     * yields four rows.
     */
    private List<VipListDataBean> list = new ArrayList<>();
    /**
     * Stays empty until the level-0 branch assigns data.now_price here and data.s_now_price to
     * dvip_price.
     */
    private String svip_price = "";
    private String dvip_price = "";

    public String getSvip_price() {
        return svip_price;
    }

    public String getDvip_price() {
        return dvip_price;
    }

    public List<VipListDataBean> getList() {
        return list;
    }

    public void payVip(int is_member){
        if (isNotRecycle()){
            controller.payVIP(Utils.getToken(), is_member, new ResultCallback<PayVIPBean>() {
                @Override
                public void dataCallback(PayVIPBean payVIPBean) {
                    super.dataCallback(payVIPBean);
                    if (checkCallbackData(payVIPBean)){
                        // Success needs code "0" and non-null data; within it, a level other than
                        // 0, 1 or 2 calls no view method.
                        if (payVIPBean.code.equals("0") && payVIPBean.data!=null){
                            //加载两种会员的价格列表
                            if (is_member == 0){
                                // Row order is fixed: index 0 holds now_price, cost_price and
                                // video_num, and index 1 holds their s_-prefixed counterparts.
                                VipListDataBean vip = new VipListDataBean();
                                vip.now_price = payVIPBean.data.now_price;
                                vip.cost_price = payVIPBean.data.cost_price;
                                vip.video_num = payVIPBean.data.video_num;
                                list.add(vip);
                                VipListDataBean svip = new VipListDataBean();
                                svip.now_price = payVIPBean.data.s_now_price;
                                svip.cost_price = payVIPBean.data.s_cost_price;
                                svip.video_num = payVIPBean.data.s_video_num;
                                list.add(svip);
                                svip_price = payVIPBean.data.now_price;
                                dvip_price = payVIPBean.data.s_now_price;
                                mViewRe.get().getPriceData(payVIPBean.data.now_price,payVIPBean.data.cost_price);
                            }
                            else if (is_member == 1){
                                // Level 1 pairs userinfo with the plain now_price.
                                mViewRe.get().getUserInfo(payVIPBean.data.now_price,payVIPBean.data.userinfo);
                            }
                            else if (is_member == 2){
                                // Level 2 pairs userinfo with s_now_price instead.
                                mViewRe.get().getUserInfo(payVIPBean.data.s_now_price,payVIPBean.data.userinfo);
                            }
                        }else {
                            mViewRe.get().requestError(payVIPBean.msg);
                        }
                    }
                }
            });
        }
    }
}
