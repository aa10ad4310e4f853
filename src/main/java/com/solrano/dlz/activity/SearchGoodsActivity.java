/*
 * Searches goods by keyword and shows the results in a paged list. The keyboard's search action
 * stores the trimmed text as the presenter's key and asks for data; the presenter tracks key and
 * page and calls back getData with results or notMoreData when none come. Page 1 replaces the list
 * while later pages are appended, and loading past the current page needs a logged-in member,
 * otherwise a tip dialog appears. Tapping a row's child view opens that item's details.
 */
package com.solrano.dlz.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.app.util.SPManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrano.dlz.adapter.SearchGoodsAdapter;
import com.solrano.dlz.bean.SearchGoodsListBean;
import com.solrano.dlz.bean.form.GoodsDetailsForm;
import com.solrano.dlz.presenter.SearchGoodsPresenter;
import com.solrano.dlz.presenter.iview.ISearchGoodsView;
import com.solrano.dlz.util.Utils;
import com.solrano.dlz.view.DialogBuilder;
import com.solrano.dlz.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends BaseActivity implements ISearchGoodsView {

    @BindView(R.id.search_et_input)
    EditText et_input;
    @BindView(R.id.search_rv)
    RecyclerView search_rv;
    @BindView(R.id.search_sr)
    SmartRefreshLayout search_sr;
    @BindView(R.id.search_ll_not_data)
    LinearLayout ll_not_data;


    private SearchGoodsPresenter<ISearchGoodsView> presenter;
    private SearchGoodsAdapter goodsAdapter;
    /**
     * Starts empty and is given to the adapter when it is built.
     */
    private List<SearchGoodsListBean> list = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_search_goods);
    }

    @Override
    protected void initView() {
        initRecycler();
        initPull();
    }

    @Override
    protected void initData() {
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action (sent with no event) or a key-down event with the
                // search or null action triggers a search; empty trimmed text does nothing, and
                // returning false leaves the default editor handling in place.
                if (null != event || EditorInfo.IME_ACTION_SEARCH == actionId) {
                    int action = null == event ? KeyEvent.ACTION_DOWN : event.getAction();
                    if (KeyEvent.ACTION_DOWN == action && (EditorInfo.IME_ACTION_SEARCH == actionId || EditorInfo.IME_NULL == actionId)) {
                        if (!TextUtils.isEmpty(et_input.getText().toString().trim())) {
                            // Comparing with the stored key decides whether paging carries on;
                            // either way the key is then overwritten with the trimmed text.
                            if (!presenter.getKey().equals(et_input.getText().toString().trim())) {
                                // new search text starts again from the first page
                                presenter.setPage(1);
                            }
                            presenter.setKey(et_input.getText().toString().trim());
                            presenter.getSearchData();
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected Presenter getPresenter() {
        if (null == presenter) {
            presenter = new SearchGoodsPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    @OnClick(R.id.search_ll_back)
    public void onViewClicked() {
        finish();
    }

    private void initRecycler() {
        // Pull-to-refresh stays off; paging uses only the footer's load-more.
        search_sr.setEnableRefresh(false);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setAccentColor(getResources().getColor(R.color.color_2B2B2B));
        search_sr.setRefreshFooter(footer);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        search_rv.setLayoutManager(manager);
        search_rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 4, getResources().getColor(R.color.color_F4F4F4)));
        goodsAdapter = new SearchGoodsAdapter(SearchGoodsActivity.this, R.layout.item_search_rv, list, presenter);
        search_rv.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsForm form = new GoodsDetailsForm();
                // The id comes from the adapter's own data at the tapped position, which is what
                // the list shows.
                form.goods_id = ((SearchGoodsListBean) adapter.getData().get(position)).id;
                goTo(GoodsDetailsActivity.class, form);
            }
        });
    }

    private void initPull() {
        search_sr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the box still holds the searched key this is a real next page, so access is
                // gated; on either refusal the footer is stopped so it does not keep spinning.
                if (presenter.getKey().equals(et_input.getText().toString().trim())) {
                    // 0: not logged in, 1: logged in but not a member
                    if (!Utils.isLogin()) {
                        DialogBuilder.Instance().dialogLoadGoodsNotVIPTips(0);
                        search_sr.finishLoadMore();
                    } else {
                        if (SPManager.getInstance().getInt("member") == 0) {
                            DialogBuilder.Instance().dialogLoadGoodsNotVIPTips(1);
                            search_sr.finishLoadMore();
                        } else {
                            presenter.getSearchData();
                        }
                    }
                } else {
                    // If the text was edited without pressing search, loading more starts a new
                    // search instead: data cleared, key replaced and page reset to 1.
                    goodsAdapter.getData().clear();
                    goodsAdapter.notifyDataSetChanged();
                    presenter.setKey(et_input.getText().toString().trim());
                    presenter.setPage(1);
                    presenter.getSearchData();
                }
            }
        });
    }

    @Override
    public void getData(List<SearchGoodsListBean> mlist) {
        // Hides the keyboard and shows the list again, undoing the empty state an earlier search
        // may have set.
        Utils.hideSoftInput(this, et_input);
        search_sr.setVisibility(View.VISIBLE);
        search_rv.setVisibility(View.VISIBLE);
        ll_not_data.setVisibility(View.GONE);
        // Page 1 means a fresh search, so the list is replaced; either way the footer's loading
        // state ends (a load-more on edited text searches page 1 again).
        if (presenter.getPage() == 1) {
            search_sr.setEnableLoadMore(true);
            search_sr.finishRefresh();
            search_sr.finishLoadMore();
            goodsAdapter.getData().clear();
            goodsAdapter.setNewData(mlist);
        } else {
            goodsAdapter.addData(mlist);
            goodsAdapter.loadMoreComplete();
            search_sr.finishLoadMore();
        }
    }

    @Override
    public void notMoreData() {
        Utils.hideSoftInput(this, et_input);
        // An empty first page swaps the list for the no-data view and turns off refresh and
        // load-more; an empty later page marks the footer as having no more data.
        if (presenter.getPage() == 1) {
            search_sr.setVisibility(View.GONE);
            search_rv.setVisibility(View.GONE);
            ll_not_data.setVisibility(View.VISIBLE);
            search_sr.setEnableRefresh(false);
            search_sr.setEnableLoadMore(false);
        } else {
            goodsAdapter.loadMoreEnd();
            search_sr.finishLoadMoreWithNoMoreData();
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
    public void requestError(String errorMsg) {
        showToast(errorMsg);
        search_sr.finishLoadMore();
    }
}
