/*
 * Lists the user's messages in a RecyclerView with pull-to-refresh and load-more. MessagePresenter
 * fetches the pages, and this activity serves as its IMessageView. getPresenter creates and
 * attaches the presenter, initView builds the list over the presenter's message list and hooks up
 * the refresh layout, and initData asks for data. The presenter reports back through getData,
 * notData or requestError. Each of these checks whether the current page is 1, then either
 * replaces or appends rows and ends the refresh or load-more gesture.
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
import com.solrano.dlz.adapter.MessageAdapter;
import com.solrano.dlz.presenter.MessagePresenter;
import com.solrano.dlz.presenter.iview.IMessageView;
import com.solrano.dlz.view.RecycleViewDivider;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MessageActivity extends BaseActivity implements IMessageView {

    @BindView(R.id.msg_ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.msg_rv)
    RecyclerView msg_rv;
    @BindView(R.id.msg_sr)
    SmartRefreshLayout msg_sr;

    private MessagePresenter<IMessageView> presenter;

    private MessageAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void initView() {
        initRecycler();
        initPull();
    }

    @Override
    protected void initData() {
        presenter.getMsgData();
    }

    @Override
    protected Presenter getPresenter() {
        // Created once and attached to this view; later calls return the same instance.
        // initRecycler reads presenter, so it needs this to have run first.
        if (presenter == null) {
            presenter = new MessagePresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    /**
     * 初始化recyclerview
     */
    private void initRecycler() {

        MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(getResources().getColor(R.color.mainColor));
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setAccentColor(getResources().getColor(R.color.color_2B2B2B));
        // 设置上下拉刷新样式
        msg_sr.setRefreshHeader(header);
        msg_sr.setRefreshFooter(footer);

        //LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        msg_rv.setLayoutManager(mLayoutManager);
        // Divider size passed to RecycleViewDivider together with the E1E1E1 color.
        int px = 6;
        msg_rv.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, px, getResources().getColor(R.color.color_E1E1E1)));

        //Adapter
        adapter = new MessageAdapter(R.layout.item_rl_msg, presenter.getMsg_list());
        msg_rv.setAdapter(adapter);
        // The empty layout is inflated against ll_parent, and notData switches its visibility.
        adapter.setEmptyView(R.layout.layout_msg_not_data, ll_parent);
    }

    private void initPull() {
        // 设置刷新加载监听
        msg_sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down resets to page 1, so getData and notData take their first-page branch.
                // Load more leaves the page as the presenter has it.
                presenter.setPage(1);
                presenter.getMsgData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getMsgData();
            }
        });
    }

    @OnClick(R.id.msg_v_back)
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
        // Both are ended because the failed request may have come from either gesture.
        msg_sr.finishRefresh();
        msg_sr.finishLoadMore();
    }

    @Override
    public void notData() {
        // Empty on page 1 means no messages at all: end the refresh, drop the old rows, show the
        // empty view and stop load more. On a later page it only marks the end of the list.
        if (presenter.getPage() == 1) {
            msg_sr.finishRefresh();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.getEmptyView().setVisibility(View.VISIBLE);
            msg_sr.setEnableLoadMore(false);
        } else {
            adapter.getEmptyView().setVisibility(View.GONE);
            adapter.loadMoreEnd();
            msg_sr.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getData() {
        // Page 1 replaces all rows and turns load more back on, since notData may have turned it
        // off. Later pages append rows and end the load-more gesture.
        if (presenter.getPage() == 1) {
            msg_sr.setEnableLoadMore(true);
            msg_sr.finishRefresh();
            adapter.getData().clear();
            adapter.setNewData(presenter.getMsg_list());
        } else {
            adapter.addData(presenter.getMsg_list());
            adapter.loadMoreComplete();
            msg_sr.finishLoadMore();
        }
    }
}
