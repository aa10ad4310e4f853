/*
 * Team management list callbacks: either notData, or getData with a list of TeamBean.
 */
package com.solrano.dlz.presenter.iview;

import com.app.activity.iview.IView;
import com.solrano.dlz.bean.TeamBean;

import java.util.List;

public interface ITeamManageView extends IView {
    // 空数据
    void notData();
    // 获取数据
    void getData(List<TeamBean> list);
}
