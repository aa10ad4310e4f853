/*
 * Shows a paged course list in a RecyclerView inside a SmartRefreshLayout, with a CourseHeadView
 * header added above the items. CoursePresenter does the fetching and reports back through the
 * ICourseView callbacks getData, notMoreData, getTopData and requestError, which also end the
 * pull-to-refresh or load-more indicator. Each callback checks presenter.getPage(): page 1
 * replaces the adapter's items, and later pages append to them. Opening a course and loading more
 * pages both depend on the login token and the stored member flag.
 */
package com.solrano.dlz.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.app.base.fragment.BaseFragment;
import com.app.base.presenter.Presenter;
import com.app.model.form.WebForm;
import com.app.util.SPManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrano.dlz.activity.CourseDetailsActivity;
import com.solrano.dlz.activity.LoginActivity;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.activity.WebActivity;
import com.solrano.dlz.adapter.CourseAdapter;
import com.solrano.dlz.bean.CourseListBean;
import com.solrano.dlz.bean.form.CourseForm;
import com.solrano.dlz.presenter.CoursePresenter;
import com.solrano.dlz.presenter.iview.ICourseView;
import com.solrano.dlz.util.Utils;
import com.solrano.dlz.view.CourseHeadView;
import com.solrano.dlz.view.DialogBuilder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 学习页面
 */
public class CourseFragment extends BaseFragment implements ICourseView {
    @BindView(R.id.course_rv)
    RecyclerView course_rv;
    @BindView(R.id.course_sr)
    SmartRefreshLayout course_sr;
    private CoursePresenter<ICourseView> presenter;
    private CourseAdapter courseAdapter;
    /**
     * Empty list handed to the adapter at construction; getData later points this field at the
     * most recent page only, while the adapter keeps the accumulated items.
     */
    private List<CourseListBean> list    = new ArrayList<>();
    private CourseHeadView       courseHeadView;

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_course);
    }

    @Override
    protected void initView() {
        initRecycler();
        initPull();
    }

    @Override
    protected void initData() {
        presenter.getCourseClass();
        course_sr.autoRefresh();
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty stored token is treated as logged out, so a tap sends the user to login
                // instead of opening the course.
                if (SPManager.getInstance().getString("token").equals("")) {
                    goTo(LoginActivity.class, null);
                } else if (SPManager.getInstance().getInt("member") == 0) {
                    DialogBuilder.Instance().dialogNotVIPTips(0);
                } else {
                    int type = courseAdapter.getData().get(position).type;
                    CourseListBean bean = (CourseListBean) adapter.getData().get(position);
                    // Type 1 opens the native video page with the title and video URL, type 2
                    // opens a web page on content_url, and any other type opens nothing.
                    if (type == 1) {
                        CourseForm form = new CourseForm();
                        form.title = bean.title;
                        form.video_url = bean.video_url;
                        goTo(CourseDetailsActivity.class, form);
                    } else if (type == 2) {
                        WebForm form = new WebForm();
                        form.setTitle(courseAdapter.getData().get(position).title);
                        form.setUrl(courseAdapter.getData().get(position).content_url);
                        goTo(WebActivity.class, form);
                    }
                    // The play report is sent for every member tap, whichever type branch ran,
                    // including types that opened no page.
                    presenter.toPlayVideo(bean.id);
                }
            }
        });
    }

    @Override
    protected Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CoursePresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    /**
     * Builds the refresh header and footer, then the adapter; the header view is inflated with no
     * parent because the adapter hosts it as its own header row.
     */
    private void initRecycler() {
        MaterialHeader mMaterialHeader = new MaterialHeader(getActivity());
        mMaterialHeader.setColorSchemeColors(getActivity().getResources().getColor(R.color
                .mainColor));
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setAccentColor(getResources().getColor(R.color.color_2B2B2B));
        course_sr.setRefreshHeader(mMaterialHeader);
        course_sr.setRefreshFooter(footer);
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_course_header_view,
                                                                  null);
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        course_rv.setLayoutManager(llManager);
        courseAdapter = new CourseAdapter(getContext(), R.layout.item_course_rv, list);
        courseAdapter.addHeaderView(headView);
        // The header view is wrapped together with the presenter field, so that field should
        // already be set by getPresenter at this point.
        courseHeadView = new CourseHeadView(headView, presenter);
        course_rv.setAdapter(courseAdapter);
        courseAdapter.openLoadAnimation();
    }

    private void initPull() {
        course_sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!Utils.isLogin()) {
                    DialogBuilder.Instance().dialogLoadGoodsNotVIPTips(0);
                    course_sr.finishLoadMore();
                } else if (SPManager.getInstance().getInt("member") == 0) {
                    DialogBuilder.Instance().dialogLoadGoodsNotVIPTips(1);
                    course_sr.finishLoadMore();
                } else {
                    // Unlike onRefresh, this does not reset the page, so it fetches whatever page
                    // the presenter currently holds.
                    presenter.getCourseData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page must be reset before fetching so that getData sees page 1 and replaces
                // the list instead of appending to it.
                presenter.setPage(1);
                presenter.getCourseData();
            }
        });
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void requestError(String msg) {
        showToast(msg);
        course_sr.finishRefresh();
        course_sr.finishLoadMore();
    }

    @Override
    public void getData(List<CourseListBean> list) {
        courseHeadView.setShowView(false);
        this.list = list;
        if (presenter.getPage() == 1) {
            course_sr.finishRefresh();
            courseAdapter.getData().clear();
            courseAdapter.setNewData(list);
        } else {
            courseAdapter.addData(list);
            courseAdapter.loadMoreComplete();
            course_sr.finishLoadMore();
        }
    }

    @Override
    public void getTopData() {
        courseHeadView.setTopData();
    }

    @Override
    public void notMoreData() {
        // An empty first page ends the refresh and shows the header's empty state; an empty later
        // page keeps existing items and hides it.
        if (presenter.getPage() == 1) {
            course_sr.finishRefresh();
            courseAdapter.getData().clear();
            courseHeadView.setShowView(true);
        }else{
            courseHeadView.setShowView(false);
        }
        // The page-1 branch clears the adapter's list directly, so this refresh is what redraws
        // the emptied list. The footer is then put into its no-more-data state, which stops
        // further load-more pulls.
        courseAdapter.notifyDataSetChanged();
        courseAdapter.loadMoreEnd();
        course_sr.finishLoadMoreWithNoMoreData();
    }
}
