/*
 * Shows a paged list of recharge records under a header view, with pull-to-refresh and load-more
 * handled by a SmartRefreshLayout. A RechargePresenter fetches each page and calls back into
 * getData, showLoading or requestError. The adapter and the header both read from the presenter's
 * invest list and page number, so the presenter holds the paging state. initRecycler and initData
 * both dereference the presenter, so getPresenter must have run before initView.
 */
package com.solrano.dlz.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.solrano.dlz.adapter.RechargeRecodeAdapter;
import com.solrano.dlz.presenter.RechargePresenter;
import com.solrano.dlz.presenter.iview.IRechargeView;
import com.solrano.dlz.view.RechargeHeadView;
import com.solrano.dlz.view.RecycleViewDivider;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class RechargeActivity extends BaseActivity implements IRechargeView {

    @BindView(R.id.recharge_rv)
    RecyclerView recharge_rv;

    @BindView(R.id.recharge_sr)
    SmartRefreshLayout recharge_sr;

    private RechargePresenter<IRechargeView> presenter;
    private RechargeRecodeAdapter adapter;
    private RechargeHeadView headView;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_recharge);
    }

    @Override
    protected void initView() {
        initRecycler();
        initPull();
    }

    @Override
    protected void initData() {
        presenter.getRechargeData();
    }

    @Override
    protected Presenter getPresenter() {
        // Created lazily and attached once, so repeated calls return the same presenter bound to
        // this view.
        if (presenter == null) {
            presenter = new RechargePresenter<IRechargeView>();
            presenter.attatch(this);
        }
        return presenter;
    }

    @OnClick({R.id.recharge_v_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_v_back:
                finish();
                break;
        }
    }
    private void initRecycler() {
        //使用Material刷新头
        MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(getResources().getColor(R.color.mainColor));
        //使用经典加载尾
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setAccentColor(getResources().getColor(R.color.color_2B2B2B));
        recharge_sr.setRefreshHeader(header);
        recharge_sr.setRefreshFooter(footer);
        // Inflated without a parent and added as the adapter's header; RechargeHeadView wraps the
        // same view and gets the presenter so it can fill itself from the loaded data.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_recharge_header_view, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recharge_rv.setLayoutManager(layoutManager);
        recharge_rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1,getResources().getColor(R.color.color_F4F4F4)));
        adapter = new RechargeRecodeAdapter(this, R.layout.item_rl_recharge_recode, presenter.getInvest_list());
        adapter.addHeaderView(headerView);
        headView = new RechargeHeadView(headerView, presenter);
        recharge_rv.setAdapter(adapter);
    }

    private void initPull() {
        recharge_sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getRechargeData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which getData treats as a full replace plus a header
                // update.
                presenter.setPage(1);
                presenter.getRechargeData();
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
        // Both calls are made because the error may end either a refresh or a load-more.
        recharge_sr.finishRefresh();
        recharge_sr.finishLoadMore();
    }

    @Override
    public void getData() {
        if (presenter.getPage() == 1) {
            headView.setData();
        }
        if (presenter.getInvest_list().isEmpty()) {
            if (presenter.getPage() == 1) {
                headView.setShowView(true);
                recharge_sr.finishRefresh();
                recharge_sr.setEnableLoadMore(false);
            } else {
                headView.setShowView(false);
                adapter.loadMoreEnd();
                recharge_sr.finishLoadMoreWithNoMoreData();
            }
        }else {
            // Re-enabled here because an earlier empty first page may have turned load more off.
            recharge_sr.setEnableLoadMore(true);
            if (presenter.getPage() == 1) {
                recharge_sr.finishRefresh();
                // Clearing first, then calling setNewData with the presenter's list, replaces what
                // earlier pages left rather than appending to it.
                adapter.getData().clear();
                adapter.setNewData(presenter.getInvest_list());
            } else {
                adapter.addData(presenter.getInvest_list());
                adapter.loadMoreComplete();
                recharge_sr.finishLoadMore();
            }
        }
    }

    @Override
    public void success(String msg) {
        showToast(msg);
        // Success closes the screen after the toast.
        finish();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }
}
