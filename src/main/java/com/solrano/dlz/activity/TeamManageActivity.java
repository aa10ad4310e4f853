/*
 * Lists the user's team members page by page in a RecyclerView inside a SmartRefreshLayout. Pull
 * to refresh resets the presenter's page to 1 and reloads; load more asks for the presenter's
 * current page. The presenter answers with getData for a page of members, notData for an empty
 * page, or requestError. Each answer ends the running refresh or load-more spinner, and the page
 * read back from the presenter tells a first page from a later one.
 */
package com.solrano.dlz.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.solrano.dlz.R;
import com.solrano.dlz.adapter.TeamAdapter;
import com.solrano.dlz.bean.TeamBean;
import com.solrano.dlz.presenter.TeamManagePresenter;
import com.solrano.dlz.presenter.iview.ITeamManageView;
import com.solrano.dlz.view.RecycleViewDivider;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the user's team members with pull to refresh and load more. The presenter owns
 * the page number and advances it after each non-empty page.
 */
public class TeamManageActivity extends BaseActivity implements ITeamManageView {

    @BindView(R.id.team_manage_ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.team_manage_rv)
    RecyclerView team_rv;
    @BindView(R.id.team_manage_sr)
    SmartRefreshLayout team_sr;

    private TeamManagePresenter<ITeamManageView> presenter;

    private TeamAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_team_manage);
    }

    @Override
    protected void initView() {
        initRecycler();
        initPull();
    }

    @Override
    protected void initData() {
        // This uses the presenter field directly, which only getPresenter assigns, so getPresenter
        // must have run before initData.
        presenter.getData();
    }

    @Override
    protected Presenter getPresenter() {
        if (presenter == null) {
            presenter = new TeamManagePresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    private void initRecycler() {
        MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(getResources().getColor(R.color.mainColor));
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setAccentColor(getResources().getColor(R.color.color_2B2B2B));
        team_sr.setRefreshHeader(header);
        team_sr.setRefreshFooter(footer);

        team_rv.setLayoutManager(new LinearLayoutManager(this));
        team_rv.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_E1E1E1)));
        // The list starts empty; getData later replaces or extends it.
        adapter = new TeamAdapter(this, R.layout.item_rl_team, new ArrayList<TeamBean>());
        team_rv.setAdapter(adapter);
        // The empty view sits in ll_parent; notData toggles its visibility.
        adapter.setEmptyView(R.layout.layout_not_data, ll_parent);
    }

    private void initPull() {
        team_sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the page to 1 first makes getData and notData treat the answer as a
                // fresh first page.
                presenter.setPage(1);
                presenter.getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is not changed here, because the presenter already moved on after the
                // last non-empty answer.
                presenter.getData();
            }
        });
    }

    @OnClick(R.id.team_manage_v_back)
    public void onViewClicked() {
        finish();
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
        // Both spinners are stopped because the failed request may have come from either gesture.
        team_sr.finishRefresh();
        team_sr.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void notData() {
        // Empty on page 1 means no team members at all; on a later page it marks the end.
        if (presenter.getPage() == 1) {
            team_sr.finishRefresh();
            // Clearing matters after a refresh that finds the team now empty; without it the old
            // rows would stay on screen.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.getEmptyView().setVisibility(View.VISIBLE);
            // Load more stays off until getData turns it back on for a first page that has
            // members.
            team_sr.setEnableLoadMore(false);
        } else {
            adapter.getEmptyView().setVisibility(View.GONE);
            // Both the adapter and the refresh layout are told the list is complete, so neither
            // offers to load more.
            adapter.loadMoreEnd();
            team_sr.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getData(List<TeamBean> list) {
        // The presenter advances its page after this call, so page 1 here is the first page.
        if (presenter.getPage() == 1) {
            team_sr.setEnableLoadMore(true);
            team_sr.finishRefresh();
            // setNewData replaces every row, so rows from before a refresh disappear.
            adapter.setNewData(list);
        } else {
            // Appends the rows: a first page of 10 plus a second page of 10 gives 20.
            adapter.addData(list);
            adapter.loadMoreComplete();
            team_sr.finishLoadMore();
        }
    }
}
