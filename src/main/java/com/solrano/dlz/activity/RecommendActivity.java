/*
 * Shows a paged list of recommended goods that only grows by load-more, since pull-to-refresh is
 * turned off. Each load-more is gated: a visitor who is not logged in, or whose stored member
 * value is 0, gets a tips dialog and no request. Everyone else makes the presenter fetch the next
 * page. The presenter reports back through getData with a page's items, or through notData when a
 * page is empty, and both branch on the presenter's page number.
 */
package com.solrano.dlz.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.app.util.SPManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrano.dlz.adapter.HomeGoodsListAdapter;
import com.solrano.dlz.bean.HomeGoodsListBean;
import com.solrano.dlz.bean.form.GoodsDetailsForm;
import com.solrano.dlz.presenter.RecommendPresenter;
import com.solrano.dlz.presenter.iview.IRecommendView;
import com.solrano.dlz.util.Utils;
import com.solrano.dlz.view.DialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseActivity implements IRecommendView {

    private RecommendPresenter<IRecommendView> presenter;
    private HomeGoodsListAdapter goodsAdapter;

    @BindView(R.id.recommend_rv)
    RecyclerView recommend_rv;

    @BindView(R.id.recommend_sr)
    SmartRefreshLayout recommend_sr;

    /**
     * Empty list the adapter starts with; items arrive later through getData.
     */
    private List<HomeGoodsListBean> list = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_recommend);
    }

    @Override
    protected void initView() {
        initRecycler();
        initPull();
    }

    @Override
    protected void initData() {
        presenter.getRecommendData();
    }

    @Override
    protected Presenter getPresenter() {
        if (presenter == null) {
            presenter = new RecommendPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    @OnClick({R.id.recommend_v_back})
    public void onViewClicked() {
        finish();
    }


    private void initRecycler() {
        recommend_sr.setEnableRefresh(false);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setAccentColor(getResources().getColor(R.color.color_2B2B2B));
        recommend_sr.setRefreshFooter(footer);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recommend_rv.setLayoutManager(layoutManager);
        goodsAdapter = new HomeGoodsListAdapter(this, R.layout.item_home_goods_list, list);
        recommend_rv.setAdapter(goodsAdapter);
        // The empty view is placed in recommend_sr and hidden at once, so it stays out of sight
        // until notData reports an empty first page.
        goodsAdapter.setEmptyView(R.layout.layout_not_data, recommend_sr);
        goodsAdapter.getEmptyView().setVisibility(View.GONE);
        goodsAdapter.openLoadAnimation();
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsForm goodsDetailsForm = new GoodsDetailsForm();
                // The goods id is read from the adapter's current data at the clicked position, so
                // it matches what is on screen after appends.
                goodsDetailsForm.goods_id = ((HomeGoodsListBean) adapter.getData().get(position)).id;
                goTo(GoodsDetailsActivity.class, goodsDetailsForm);
            }
        });
    }

    private void initPull() {
        recommend_sr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both blocked branches call finishLoadMore themselves, because no request is made
                // and nothing else would stop the footer's loading state.
                if (!Utils.isLogin()) {
                    // The argument is 0 for a visitor who is not logged in and 1 for a logged-in
                    // user whose member value is 0; what DialogBuilder shows for each is decided
                    // there.
                    DialogBuilder.Instance().dialogLoadGoodsNotVIPTips(0);
                    recommend_sr.finishLoadMore();
                }else if (SPManager.getInstance().getInt("member") == 0) {
                    DialogBuilder.Instance().dialogLoadGoodsNotVIPTips(1);
                    recommend_sr.finishLoadMore();
                }else {
                    presenter.getRecommendData();
                }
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
        recommend_sr.finishLoadMore();
    }

    @Override
    public void getData(List<HomeGoodsListBean> list) {
        // Page 1 replaces the list and has no load-more to finish, since refresh is disabled and
        // the first page comes from initData. Later pages append and end the load-more state.
        if (presenter.getPage() == 1) {
            goodsAdapter.setNewData(list);
        } else {
            goodsAdapter.addData(list);
            goodsAdapter.loadMoreComplete();
            recommend_sr.finishLoadMore();
        }
    }

    @Override
    public void notData() {
        if (presenter.getPage() == 1) {
            // An empty first page turns load more off and reveals the empty view. An empty later
            // page hides the empty view and marks the footer as having no more data.
            recommend_sr.setEnableLoadMore(false);
            goodsAdapter.getEmptyView().setVisibility(View.VISIBLE);
            goodsAdapter.getData().clear();
            goodsAdapter.notifyDataSetChanged();
        } else {
            goodsAdapter.getEmptyView().setVisibility(View.GONE);
            goodsAdapter.loadMoreEnd();
            recommend_sr.finishLoadMoreWithNoMoreData();
        }
    }
}
