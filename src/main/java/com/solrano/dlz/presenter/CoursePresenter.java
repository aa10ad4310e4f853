/*
 * Backs a course screen that has a category bar and a paged course list. getCourseClass loads the
 * banner and the categories and puts a "全部" entry with id 0 at the front. The view then picks a
 * category through setClassify_id and pages the list with getCourseData, which sends classify_id
 * and page and moves page forward after each non-empty page. toPlayVideo sends a video id and,
 * once the reply arrives, only hides the loading indicator. None of these requests sends a token.
 */
package com.solrano.dlz.presenter;

import com.app.base.presenter.Presenter;
import com.app.net.callback.ResultCallback;
import com.solrano.dlz.bean.CourseClassifyListBean;
import com.solrano.dlz.bean.CourseDataBean;
import com.solrano.dlz.bean.CourseTopDataBean;
import com.solrano.dlz.bean.GeneralityBean;
import com.solrano.dlz.model.controller.IRequestController;
import com.solrano.dlz.model.controller.RequestControllerImpl;
import com.solrano.dlz.presenter.iview.ICourseView;

import java.util.ArrayList;
import java.util.List;

public class CoursePresenter<V extends ICourseView> extends Presenter<V> {
    private IRequestController controller = new RequestControllerImpl();
    private String banner = "";
    private int page = 1;
    private List<CourseClassifyListBean> classify = new ArrayList<>();
    /**
     * 0 matches the id of the "全部" entry that getCourseClass adds, so the default request uses
     * that category.
     */
    private int classify_id = 0;
    /**
     * Only stored and returned here; no method in this class reads it.
     */
    private int MReposition = 0;

    public void setClassify_id(int classify_id) {
        this.classify_id = classify_id;
    }

    public void setMReposition(int MReposition) {
        this.MReposition = MReposition;
    }

    public int getMReposition() {
        return MReposition;
    }

    public void getCourseData() {
        if (isNotRecycle()) {
            controller.getCourseData(classify_id, page, new ResultCallback<CourseDataBean>() {
                @Override
                public void dataCallback(CourseDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            if (!bean.data.lists.isEmpty()) {
                                // The page's items go straight to the view, and this class keeps
                                // no course list of its own.
                                mViewRe.get().getData(bean.data.lists);
                                // Advanced only after a non-empty page. setClassify_id does not
                                // reset page, so when the category changes the view must call
                                // setPage(1) itself.
                                page++;
                            } else {
                                mViewRe.get().notMoreData();
                            }

                        } else {
                            mViewRe.get().requestError(bean.msg);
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

    public void getCourseClass() {
        if (isNotRecycle()) {
            controller.getCourseTop(new ResultCallback<CourseTopDataBean>() {
                @Override
                public void dataCallback(CourseTopDataBean bean) {
                    super.dataCallback(bean);
                    if (checkCallbackData(bean)) {
                        if (bean.code.equals("0")) {
                            // classify is the response's own list, and the "全部" entry is added
                            // to it.
                            banner = bean.data.class_banner;
                            classify = bean.data.classify;
                            CourseClassifyListBean listBean = new CourseClassifyListBean();
                            listBean.show_line = true;
                            listBean.id = 0;
                            listBean.name = "全部";
                            // Inserting at index 0 shifts every server category one place to the
                            // right, so position p in the bar is server entry p-1.
                            classify.add(0, listBean);
                            mViewRe.get().getTopData();
                        } else {
                            mViewRe.get().requestError(bean.msg);
                        }
                    }

                }
            });
        }
    }

    public void toPlayVideo(String video) {
        if (isNotRecycle()) {
            // video must hold a decimal integer. Otherwise Integer.valueOf throws
            // NumberFormatException before any request is sent.
            controller.getPlayVideo(Integer.valueOf(video), new ResultCallback<GeneralityBean>() {
                @Override
                public void dataCallback(GeneralityBean bean) {
                    super.dataCallback(bean);
                    // The reply's code and data are not read; its only effect here is to hide the
                    // loading indicator.
                    mViewRe.get().hideLoading();
                }
            });
        }
    }

    public String getBanner() {
        return banner;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public List<CourseClassifyListBean> getClassify() {
        return classify;
    }
}
