/*
 * Shows a wallet screen with a balance header, two tab-like totals and a paged list of records.
 * The presenter is created lazily in getPresenter and attached to this view; it runs the requests
 * and calls back into the IMyWalletView methods. The page number it keeps decides whether a result
 * replaces the list or is added to it. The header totals reload on every onResume. The list loads
 * once in initData and then again on pull gestures or tab taps, which reset the page to 1 and
 * clear the rows first.
 */
package com.solrano.dlz.activity;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.solrano.dlz.R;
import com.solrano.dlz.adapter.MyWalletAdapter;
import com.solrano.dlz.bean.WalletDataBean;
import com.solrano.dlz.bean.WalletRecordListBean;
import com.solrano.dlz.presenter.MyWalletPresenter;
import com.solrano.dlz.presenter.iview.IMyWalletView;
import com.solrano.dlz.view.RecycleViewDivider;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity implements IMyWalletView {


    @BindView(R.id.wallet_tv_surplus)
    TextView tv_surplus;

    @BindView(R.id.wallet_tv_invite_friends_txt)
    TextView tv_invite_friends_txt;
    @BindView(R.id.wallet_tv_invite_friends_surplus)
    TextView tv_invite_friends_surplus;
    @BindView(R.id.wallet_tv_release_video_txt)
    TextView tv_release_video_txt;
    @BindView(R.id.wallet_tv_release_video_surplus)
    TextView tv_release_video_surplus;

    @BindView(R.id.wallet_tv_record)
    TextView tv_record;

    @BindView(R.id.wallet_rv)
    RecyclerView wallet_rv;
    @BindView(R.id.wallet_sr)
    SmartRefreshLayout wallet_sr;


    /**
     * Created on the first getPresenter call. initRecycler and initData use it without a null
     * check, so it must exist before initView runs.
     */
    private MyWalletPresenter<IMyWalletView> presenter;
    private MyWalletAdapter adapter;

    /**
     * Initial, empty row list passed to the adapter in initRecycler.
     */
    private List<WalletRecordListBean> list = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_wallet);
    }

    @Override
    protected void initView() {
        initRecycler();
        initPull();
    }

    @Override
    protected void initData() {
        presenter.getWalletListData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so the header totals are asked for again each time;
        // the record list is not reloaded here.
        presenter.getWalletTopData();
    }

    @Override
    protected Presenter getPresenter() {
        if (presenter == null) {
            presenter = new MyWalletPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    private void initRecycler() {
        MaterialHeader materialHeader = new MaterialHeader(this);
        materialHeader.setColorSchemeColors(getResources().getColor(R.color.mainColor));

        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setAccentColor(getResources().getColor(R.color.color_2B2B2B));

        wallet_sr.setRefreshHeader(materialHeader);
        wallet_sr.setRefreshFooter(footer);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        wallet_rv.setLayoutManager(layoutManager);
        // Adds a divider of size 2 in color_F4F4F4 between rows.
        wallet_rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.color_F4F4F4)));

        // The adapter receives whatever presenter holds at this moment, which is another reason
        // getPresenter must have run before initView.
        adapter = new MyWalletAdapter(this, R.layout.item_rl_mywallet, list, presenter);
        wallet_rv.setAdapter(adapter);
        // The empty view is placed against wallet_sr; notData later switches its visibility on an
        // empty result.
        adapter.setEmptyView(R.layout.layout_not_data, wallet_sr);
    }

    private void initPull() {

        wallet_sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does not change the page here; it requests with whatever page the
                // presenter currently holds.
                presenter.getWalletListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down restarts at page 1, so the result callback takes its replace branch
                // instead of appending.
                presenter.setPage(1);
                presenter.getWalletListData();
            }
        });
    }

    @OnClick({R.id.wallet_v_back, R.id.wallet_tv_right, R.id.wallet_ll_invite_friends, R.id.wallet_ll_release_video, R.id.wallet_tv_apply_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_v_back:
                finish();
                break;
            case R.id.wallet_tv_right:
                //提现记录
                goTo(WithdrawalRecordActivity.class, null);
                break;
            case R.id.wallet_ll_invite_friends:
                //邀请好友
                presenter.setType(1);
                presenter.setPage(1);
                adapter.getData().clear();
                adapter.notifyDataSetChanged();

                tv_invite_friends_txt.setTextColor(getResources().getColor(R.color.white));
                tv_invite_friends_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tv_invite_friends_surplus.setTextColor(getResources().getColor(R.color.white));
                tv_release_video_txt.setTextColor(getResources().getColor(R.color.color_FEFEFE));
                tv_release_video_txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_release_video_surplus.setTextColor(getResources().getColor(R.color.color_FEFEFE));

                tv_record.setText(getResString(R.string.str_invite_record));
                presenter.getWalletListData();

                break;
            case R.id.wallet_ll_release_video:
                //发布视频
                presenter.setType(2);
                presenter.setPage(1);
                adapter.getData().clear();
                adapter.notifyDataSetChanged();


                tv_invite_friends_txt.setTextColor(getResources().getColor(R.color.color_FEFEFE));
                tv_invite_friends_txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_invite_friends_surplus.setTextColor(getResources().getColor(R.color.color_FEFEFE));
                tv_release_video_txt.setTextColor(getResources().getColor(R.color.white));
                tv_release_video_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_release_video_surplus.setTextColor(getResources().getColor(R.color.white));
                tv_record.setText(getResString(R.string.str_task_record));

                presenter.getWalletListData();

                break;
            case R.id.wallet_tv_apply_cash:
                //申请提现
                goTo(ApplyWithdrawalActivity.class, null);
                break;
        }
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
        // Both finish calls are made because the failed request may have come from either gesture;
        // ending only one could leave the other's indicator running.
        wallet_sr.finishRefresh();
        wallet_sr.finishLoadMore();
    }

    @Override
    public void getWalletData(WalletDataBean.Data walletData) {
        // The three totals are shown exactly as the bean holds them; no formatting is applied
        // here.
        tv_surplus.setText(walletData.total_price);
        tv_invite_friends_surplus.setText(walletData.tg_price);
        tv_release_video_surplus.setText(walletData.order_price);
    }

    @Override
    public void getWalletListData(List<WalletRecordListBean> walletRecordListBeans) {
        // The page the presenter reports when the result arrives picks the branch: 1 replaces all
        // rows, and any other page appends.
        if (presenter.getPage() == 1) {
            // A tab that was empty before turned load-more off; a filled first page turns it on.
            wallet_sr.setEnableRefresh(true);
            wallet_sr.setEnableLoadMore(true);
            wallet_sr.finishRefresh();
            adapter.setNewData(walletRecordListBeans);
        } else {
            // A later page is appended, then the adapter's and the layout's load-more states are
            // both ended.
            adapter.addData(walletRecordListBeans);
            adapter.loadMoreComplete();
            wallet_sr.finishLoadMore();
        }
    }

    @Override
    public void notData() {
        // An empty first page clears the list, shows the empty view, ends the refresh and
        // disables load-more; an empty later page only marks the end of data.
        if (presenter.getPage() == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.getEmptyView().setVisibility(View.VISIBLE);

            // Refresh stays on to look again; load-more stays off until a first page with records
            // arrives.
            wallet_sr.finishRefresh();
            wallet_sr.setEnableLoadMore(false);
        } else {
            // On an empty later page the rows already shown stay, so the empty view is hidden and
            // the footer switches to its no-more-data state.
            adapter.getEmptyView().setVisibility(View.GONE);
            adapter.loadMoreEnd();
            wallet_sr.finishLoadMoreWithNoMoreData();
        }
    }

}
