package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;
import com.solrano.dlz.bean.TaskListBean;

import java.util.List;

/**
 * View callbacks for tasks: list data, order submission, Douyin authorisation and video download
 * progress.
 */
public interface ITaskView extends IView {
    // 空数据
    void notData();
    /**
     * Receives the server message for the task that was just submitted.
     */
    void submitSuccess(String msg);
    // 获取抖音授权码
    void getPermissions(String url);
    /**
     * msg is the text to show; isDownload tells the view whether the video has been saved.
     */
    void downloadVideoSuccess(String msg, boolean isDownload);
    void goneCircleProgressBar();
    /**
     * Progress value for the circular download indicator; goneCircleProgressBar hides it.
     */
    void showCircleProgressBar(int progress);
    // 获取数据
    void getData(List<TaskListBean> commBeans);

    void showDialog();
}
