/*
 * Loads the team list one page at a time through the request controller and hands each page to the
 * view. The page counter starts at 1 and advances only after a successful non-empty page, so a
 * repeat call fetches the next page. setPage lets the caller reset it.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.TeamDataBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.ITeamManageView;
import com.solrano.dlz.util.Utils;

public class TeamManagePresenter<V extends ITeamManageView> extends Presenter<V> {

    private IRequestController controller = new RequestControllerImpl();

    private int page = 1;

    public void getData() {
        if (isNotRecycle()) {
            controller.getTeamData(Utils.getToken(), page, new ResultCallback<TeamDataBean>() {
                @Override
                public void dataCallback(final TeamDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0") && bean.data != null) {
                            // An empty list calls notData and leaves page as it was.
                            if (!bean.data.team_list.isEmpty()) {
                                mViewRe.get().getData(bean.data.team_list);
                                page++;
                            } else {
                                mViewRe.get().notData();
                            }
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    // The view is checked again because it may be gone when the failure arrives.
                    if (isNotRecycle()) {
                        mViewRe.get().requestError("网络请求失败");
                    }
                }
            });
        }
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
