/*
 * Wallet screen callbacks: the account summary arrives as WalletDataBean.Data, the records as a
 * WalletRecordListBean list, and notData signals that there are none.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;
import com.solrano.dlz.bean.WalletDataBean;
import com.solrano.dlz.bean.WalletRecordListBean;

import java.util.List;

public interface IMyWalletView extends IView {
    // 空数据
    void notData();
    // 获取账户信息
    void getWalletData(WalletDataBean.Data data);
    // 获取钱包列表
    void getWalletListData(List<WalletRecordListBean> list);
}
