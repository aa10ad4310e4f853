/*
 * Drives a recharge screen. getRechargeData loads, in one response for the current page, the
 * recharge records, a minimum value, and the public and private receiving bank details. It then
 * advances page and tells the view to pull these through the getters. submitRecharge posts a
 * payment type, flag and amount with the stored token, then reports success or the server's error
 * message. showMsg forwards text to the view.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.GeneralityBean;
import com.solrano.dlz.bean.PrivateBankDataBean;
import com.solrano.dlz.bean.PublicBankDataBean;
import com.solrano.dlz.bean.RechargeDataBean;
import com.solrano.dlz.bean.RechargeRecodeDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.IRechargeView;
import com.solrano.dlz.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class RechargePresenter<V extends IRechargeView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();

    /**
     * Both bank fields stay null until the first successful getRechargeData, so anything reading
     * them earlier must handle null.
     */
    private PublicBankDataBean publicBankDataBean; // 默认收款银行
    private PrivateBankDataBean privateBankDataBean; // 私人收款银行

    private int page = 1;
    /**
     * Replaced wholesale by each successful load, so it holds only the records of the last page
     * fetched.
     */
    private List<RechargeRecodeDataBean> invest_list = new ArrayList<>();
    /**
     * Copied from data.min on each successful load; it reads 0 until then.
     */
    private int min = 0;

    public PublicBankDataBean getPublicBankDataBean() {
        return publicBankDataBean;
    }

    public PrivateBankDataBean getPrivateBankDataBean() {
        return privateBankDataBean;
    }

    public int getMin() {
        return min;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<RechargeRecodeDataBean> getInvest_list() {
        return invest_list;
    }

    /**
     * 获取充值页面的收款银行信息
     */
    public void getRechargeData(){
        if (isNotRecycle()){
            controller.getRechargeData(Utils.getToken(), page, new ResultCallback<RechargeDataBean>() {
                @Override
                public void dataCallback(RechargeDataBean rechargeDataBean) {
                    super.dataCallback(rechargeDataBean);
                    if (checkCallbackData(rechargeDataBean)){
                        // Success here checks only the code, not whether the list is empty, so
                        // page advances even when invest_list comes back empty; starting at 1, one
                        // successful call makes the next one fetch page 2.
                        if (rechargeDataBean.code.equals("0")){
                            invest_list = rechargeDataBean.data.invest_list;
                            min = rechargeDataBean.data.min;
                            publicBankDataBean = rechargeDataBean.data.public_bank;
                            privateBankDataBean = rechargeDataBean.data.private_bank;
                            mViewRe.get().getData();
                            page++;
                        }else {
                            mViewRe.get().requestError(rechargeDataBean.msg);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    if (isNotRecycle()) {
                        mViewRe.get().requestError("网络请求失败");
                    }
                }
            });
        }
    }

    /**
     * 充值
     */
    public void submitRecharge(int payType,String flag,String amount){
        if (isNotRecycle()){
            // The controller takes amount before flag, the reverse of this method's parameter
            // order.
            controller.submitRecharge(Utils.getToken(), payType, amount, flag, new ResultCallback<GeneralityBean>() {
                @Override
                public void dataCallback(GeneralityBean generalityBean) {
                    super.dataCallback(generalityBean);
                    if (checkCallbackData(generalityBean)){
                        if (generalityBean.code.equals("0")){
                            mViewRe.get().success(generalityBean.msg);
                        }else {
                            mViewRe.get().requestError(generalityBean.msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Passes msg straight to the view; no request is involved.
     */
    public void showMsg(String msg){
        mViewRe.get().showMsg(msg);
    }
}
