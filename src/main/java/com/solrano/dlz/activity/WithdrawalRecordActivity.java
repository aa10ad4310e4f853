/*
 * Shows a paged list of withdrawal records with pull-to-refresh and pull-up paging. The presenter
 * is created lazily in getPresenter, attached to this view and also handed to the adapter. A
 * refresh resets the presenter's page to 1 before requesting, while load-more requests without
 * touching the page here. The presenter answers through getData, notData or requestError. Each of
 * the first two reads presenter.getPage() to decide whether the result replaces the list (page 1)
 * or extends it, so the page must still match the request being answered when the callback runs.
 */
package com.solrano.dlz.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.solrano.dlz.adapter.WithdrawalRecordAdapter;
import com.solrano.dlz.bean.WithdrawalRecordListBean;
import com.solrano.dlz.presenter.WithdrawalRecordPresenter;
import com.solrano.dlz.presenter.iview.IWithdrawalRecordView;
import com.solrano.dlz.view.DialogBuilder;
import com.solrano.dlz.view.RecycleViewDivider;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class WithdrawalRecordActivity extends BaseActivity implements IWithdrawalRecordView {
    @BindView(R.id.withdrawal_record_rv)
    RecyclerView withdrawal_record_rv;//提现记录列表
    @BindView(R.id.withdrawal_record_sr)
    SmartRefreshLayout withdrawal_record_sr;//刷新组件
    @BindView(R.id.cash_record_cl_parent)
    LinearLayout cl_parent;
    /**
     * Created on the first getPresenter call and reused afterwards; the list callbacks and the
     * adapter both read it.
     */
    private WithdrawalRecordPresenter<IWithdrawalRecordView> presenter;
    private WithdrawalRecordAdapter adapter;
    /**
     * Initial backing list handed to the adapter; later pages go through the adapter's own data
     * methods rather than through this field.
     */
    private List<WithdrawalRecordListBean> list = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_withdrawal_record);
    }

    @Override
    protected void initView() {
        initRecycler();
        initPull();
    }

    @Override
    protected void initData() {
        presenter.getRecordData();
    }

    @Override
    protected Presenter getPresenter() {
        // Lazy creation makes repeated calls return one presenter that is attached to this view.
        if (presenter == null) {
            presenter = new WithdrawalRecordPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    private void initRecycler() {
        //刷新头样式
        MaterialHeader materialHeader = new MaterialHeader(this);
        materialHeader.setColorSchemeColors(getResources().getColor(R.color.mainColor));
        //刷新脚样式
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setAccentColor(getResources().getColor(R.color.color_2B2B2B));
        withdrawal_record_sr.setRefreshHeader(materialHeader);
        withdrawal_record_sr.setRefreshFooter(classicsFooter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        withdrawal_record_rv.setLayoutManager(linearLayoutManager);
        withdrawal_record_rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager
                .HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        adapter = new WithdrawalRecordAdapter(this, R.layout.item_rl_withdrawalrecord, list,
                presenter);
        withdrawal_record_rv.setAdapter(adapter);
        // The empty layout is inflated against cl_parent, and notData later shows or hides it.
        adapter.setEmptyView(R.layout.layout_not_data, cl_parent);
    }

    private void initPull() {
        //上拉下拉
        withdrawal_record_sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //上拉
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests again with whatever page the presenter holds; this class does not
                // change it, and the reply is appended whenever that page is not 1.
                presenter.getRecordData();
            }

            //下拉
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to the first page makes getData and notData treat the reply as a
                // replacement rather than an append.
                presenter.setPage(1);
                presenter.getRecordData();
            }
        });
    }

    @OnClick(R.id.cash_record_v_back)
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
        showToast(msg);
        // Both indicators are stopped because the failed request may have come from either
        // gesture.
        withdrawal_record_sr.finishRefresh();
        withdrawal_record_sr.finishLoadMore();
    }

    @Override
    public void getData(List<WithdrawalRecordListBean> list) {
        // Page 1 means a refresh or the first load, so the old rows are cleared and replaced; any
        // other page appends rows and closes the load-more footer.
        if (presenter.getPage() == 1) {
            withdrawal_record_sr.finishRefresh();
            adapter.getData().clear();
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
            withdrawal_record_sr.finishLoadMore();
        }
    }

    @Override
    public void notData() {
        // An empty first page ends the refresh, shows the empty view and disables both gestures, so
        // the user cannot pull again until the screen is reopened.
        if (presenter.getPage() == 1) {
            withdrawal_record_sr.finishRefresh();
            adapter.getEmptyView().setVisibility(View.VISIBLE);
            withdrawal_record_sr.setEnableRefresh(false);
            withdrawal_record_sr.setEnableLoadMore(false);
        } else {
            // A later page that returns nothing hides the empty view, because rows already exist,
            // and marks the footer as having no more data.
            adapter.getEmptyView().setVisibility(View.GONE);
            adapter.loadMoreEnd();
            withdrawal_record_sr.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void reasonDialog(String msg) {
        // Shows the given message in the refusal dialog built by DialogBuilder.
        DialogBuilder.Instance().dialogRefused(msg);
    }
}
