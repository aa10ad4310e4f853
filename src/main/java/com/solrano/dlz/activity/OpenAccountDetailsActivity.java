/*
 * Shows a paged list of account details for the member and period carried in the launch parameter.
 * The form is read in initView; without it, no request is made and no pull listener is set, so the
 * list stays empty. The presenter owns both the page number and the row list. The adapter is built
 * on presenter.getAccount_list(), and getData reads that list again, replacing the rows on page 1
 * and appending them on later pages.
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
import com.solrano.dlz.adapter.OpenAccountDetailsAdapter;
import com.solrano.dlz.bean.form.OpenAccountDetailsForm;
import com.solrano.dlz.presenter.OpenAccountDetailsPresenter;
import com.solrano.dlz.presenter.iview.IOpenAccountDetailsView;
import com.solrano.dlz.view.RecycleViewDivider;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 开户  详情
 */
public class OpenAccountDetailsActivity extends BaseActivity implements IOpenAccountDetailsView {

    @BindView(R.id.open_account_details_sr)
    SmartRefreshLayout open_account_details_sr;

    @BindView(R.id.open_account_details_rv)
    RecyclerView open_account_details_rv;

    @BindView(R.id.open_account_details_ll_parent)
    LinearLayout ll_parent;

    private OpenAccountDetailsPresenter<IOpenAccountDetailsView> presenter;
    private OpenAccountDetailsAdapter adapter;

    /**
     * Launch parameter that supplies the member and period for every request; it may be null.
     */
    private OpenAccountDetailsForm detailsForm;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_open_account_details);
    }

    @Override
    protected void initView() {
        // A non-form param throws ClassCastException.
        detailsForm = getParam();

        // initRecycler calls presenter.getAccount_list(), so the presenter must already exist when
        // initView runs.
        initRecycler();
        initPull();
    }

    @Override
    protected void initData() {
        // Without a form, the first load is skipped.
        if (detailsForm != null) {
            presenter.getOpenAccountDetailsData(detailsForm.member, detailsForm.period);
        }
    }

    @Override
    protected Presenter getPresenter() {
        if (presenter == null) {
            presenter = new OpenAccountDetailsPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    private void initRecycler() {
        MaterialHeader materialHeader = new MaterialHeader(this);
        materialHeader.setColorSchemeColors(getResources().getColor(R.color.mainColor));

        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setAccentColor(getResources().getColor(R.color.color_2B2B2B));

        open_account_details_sr.setRefreshHeader(materialHeader);
        open_account_details_sr.setRefreshFooter(footer);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        open_account_details_rv.setLayoutManager(layoutManager);
        open_account_details_rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));
        adapter = new OpenAccountDetailsAdapter(this, R.layout.item_rl_open_account_details, presenter.getAccount_list());
        open_account_details_rv.setAdapter(adapter);
        // The empty view is attached to ll_parent; notData switches its visibility.
        adapter.setEmptyView(R.layout.layout_not_data, ll_parent);
    }


    private void initPull() {

        // With no form there is nothing to request, so pull gestures get no listener.
        if (detailsForm == null) {
            return;
        }

        open_account_details_sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the presenter's current page; this class only ever sets the
                // page to 1.
                presenter.getOpenAccountDetailsData(detailsForm.member, detailsForm.period);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down resets to page 1, so getData and notData take their first-page
                // branches.
                presenter.setPage(1);
                presenter.getOpenAccountDetailsData(detailsForm.member, detailsForm.period);
            }
        });

    }


    @OnClick({R.id.open_account_details_v_back})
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
        // Ends whichever gesture was running, because the failing request may have come from
        // either one.
        open_account_details_sr.finishRefresh();
        open_account_details_sr.finishLoadMore();
    }

    @Override
    public void notData() {
        // On an empty first page the refresh ends, the old rows go and only load-more is
        // disabled; refresh stays on so the user can retry.
        if (presenter.getPage() == 1) {
            open_account_details_sr.finishRefresh();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.getEmptyView().setVisibility(View.VISIBLE);
            open_account_details_sr.setEnableLoadMore(false);
        } else {
            // An empty later page keeps the earlier rows, so the empty view is hidden and the
            // footer shows no more data.
            adapter.getEmptyView().setVisibility(View.GONE);
            adapter.loadMoreEnd();
            open_account_details_sr.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getData() {
        // Rows come from the presenter rather than from a parameter. Page 1 turns load-more back
        // on after an earlier empty first page had disabled it.
        if(presenter.getPage()==1){
            open_account_details_sr.setEnableLoadMore(true);
            open_account_details_sr.finishRefresh();
            adapter.getData().clear();
            adapter.setNewData(presenter.getAccount_list());
        }else{
            // Later pages append presenter.getAccount_list() and then close both the adapter's and
            // the layout's load-more states.
            adapter.addData(presenter.getAccount_list());
            adapter.loadMoreComplete();
            open_account_details_sr.finishLoadMore();
        }
    }
}
