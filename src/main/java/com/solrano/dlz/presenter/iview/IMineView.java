/*
 * Profile tab callbacks: getIndexData with an IndexData.Data payload, plus notLogin.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;
import com.solrano.dlz.bean.IndexData;

public interface IMineView extends IView {

    void getIndexData(IndexData.Data indexData);
    // 未登录
    void notLogin();

}
