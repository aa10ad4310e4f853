/*
 * Lists goods in a RecyclerView inside a SmartRefreshLayout that only loads more. initData and
 * each load-more gesture call presenter.getHotSaleData, and the presenter answers through getData
 * or notData. Both callbacks branch on presenter.getPage(): page 1 replaces the list, and later
 * pages add to it. Tapping an item child opens GoodsDetailsActivity with that item's id in a
 * GoodsDetailsForm.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrano.dlz.R;
import com.solrano.dlz.adapter.HomeGoodsListAdapter;
import com.solrano.dlz.bean.HomeGoodsListBean;
import com.solrano.dlz.bean.form.GoodsDetailsForm;
import com.solrano.dlz.presenter.HotSalePresenter;
import com.solrano.dlz.presenter.iview.IHotSaleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HotSaleActivity extends BaseActivity implements IHotSaleView {

    @BindView(R.id.hot_rv)
    RecyclerView hot_rv;
    @BindView(R.id.hot_sr)
    SmartRefreshLayout hot_sr;

    /**
     * The backing list handed to the adapter when it is created. Later data goes in through the
     * adapter's setNewData and addData.
     */
    private List<HomeGoodsListBean> list = new ArrayList<>();
    private HomeGoodsListAdapter goodsAdapter;
    private HotSalePresenter<IHotSaleView> presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_hot_sale);
    }

    @Override
    protected void initView() {
        initRecycler();
        initPull();
    }

    @Override
    protected void initData() {
        presenter.getHotSaleData();
    }

    @Override
    protected Presenter getPresenter() {
        if (presenter == null) {
            presenter = new HotSalePresenter<IHotSaleView>();
            presenter.attatch(this);
        }
        return presenter;
    }

    private void initRecycler() {
        // Pull-to-refresh is off, so loading more from the footer is the only gesture that fetches
        // data.
        hot_sr.setEnableRefresh(false);
        ClassicsFooter mFooter = new ClassicsFooter(this);
        mFooter.setAccentColor(getResources().getColor(R.color.color_2B2B2B));
        hot_sr.setRefreshFooter(mFooter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        hot_rv.setLayoutManager(manager);
        goodsAdapter = new HomeGoodsListAdapter(this, R.layout.item_home_goods_list, list);
        hot_rv.setAdapter(goodsAdapter);
        // The empty layout is attached with hot_sr as its parent and hidden straight away. It
        // stays hidden until notData shows it for an empty first page.
        goodsAdapter.setEmptyView(R.layout.layout_not_data, hot_sr);
        goodsAdapter.getEmptyView().setVisibility(View.GONE);
        goodsAdapter.openLoadAnimation();

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsForm mForm = new GoodsDetailsForm();
                // The item is read from adapter.getData() at the tapped position, which holds what
                // getData supplied.
                mForm.goods_id = ((HomeGoodsListBean) adapter.getData().get(position)).id;
                goTo(GoodsDetailsActivity.class, mForm);
            }
        });
    }

    private void initPull() {

        hot_sr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getHotSaleData();
            }
        });
    }

    @OnClick(R.id.hot_v_back)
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
        hot_sr.finishLoadMore();
    }

    @Override
    public void getData(List<HomeGoodsListBean> datas) {
        // On page 1 the data replaces whatever is shown. Later pages are appended, and both the
        // adapter's and the layout's load-more states are finished.
        if (presenter.getPage() == 1) {
            goodsAdapter.setNewData(datas);
        } else {
            goodsAdapter.addData(datas);
            goodsAdapter.loadMoreComplete();
            hot_sr.finishLoadMore();
        }
    }

    @Override
    public void notData() {
        // No data on the first page means an empty result: load-more is switched off, the empty
        // view is shown and any old items are cleared. On a later page it marks the end of the
        // list, so the footer shows no-more-data instead of loading again.
        if (presenter.getPage() == 1) {
            hot_sr.setEnableLoadMore(false);
            goodsAdapter.getEmptyView().setVisibility(View.VISIBLE);
            goodsAdapter.getData().clear();
            goodsAdapter.notifyDataSetChanged();
        } else {
            goodsAdapter.getEmptyView().setVisibility(View.GONE);
            goodsAdapter.loadMoreEnd();
            hot_sr.finishLoadMoreWithNoMoreData();
        }
    }
}
