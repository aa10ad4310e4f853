/*
 * Withdrawal record callbacks: a list of WithdrawalRecordListBean, an empty-state signal, and
 * reasonDialog with the rejection reason string.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;
import com.solrano.dlz.bean.WithdrawalRecordListBean;

import java.util.List;

public interface IWithdrawalRecordView extends IView {
    // 空数据
    void notData();
    // 拒绝原因
    void reasonDialog(String reason);
    // 获取数据
    void getData(List<WithdrawalRecordListBean> list);
}
