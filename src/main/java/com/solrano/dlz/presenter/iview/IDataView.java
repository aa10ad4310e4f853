/*
 * Order data screen callbacks for the authorization outcome and a TBOrderDataBean.Data payload
 * passed through getTBOrderData.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;
import com.solrano.dlz.bean.TBOrderDataBean;

public interface IDataView extends IView {
    // 未授权
    void not_auth();
    // 授权成功
    void auth_success();
    // 获取订单数据
    void getTBOrderData(TBOrderDataBean.Data tbOrderData);
}
