/*
 * Profile edit callback: uploadSuccess hands the view the uploaded avatar's URL.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;

public interface IEditInfoView extends IView {
    // 上传头像成功
    void uploadSuccess(String url);
}
