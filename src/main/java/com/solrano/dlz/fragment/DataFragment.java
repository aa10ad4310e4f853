/*
 * Shows commission statistics and a paged order list. Whenever the fragment resumes, it asks the
 * presenter for authorization status; not_auth shows the authorization panel and hides the list,
 * while auth_success hides the panel and loads orders. Choosing a time range or an order-state
 * filter resets the presenter to page 1 and refetches. getTBOrderData fills the summary figures
 * and then replaces or appends list items depending on presenter.getPage(). The is_showOrder flag
 * switches the summary between money amounts and order counts, and the last response is kept so
 * the summary can be redrawn when the flag flips.
 */
package com.solrano.dlz.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.fragment.BaseFragment;
import com.app.base.presenter.Presenter;
import com.app.model.form.WebForm;
import com.solrano.dlz.activity.LoginActivity;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.activity.WebActivity;
import com.solrano.dlz.adapter.OrderDataAdapter;
import com.solrano.dlz.bean.TBOrderDataBean;
import com.solrano.dlz.bean.TBOrderListBean;
import com.solrano.dlz.listener.IOrderStateTypeListerner;
import com.solrano.dlz.presenter.DataPresenter;
import com.solrano.dlz.presenter.iview.IDataView;
import com.solrano.dlz.util.Utils;
import com.solrano.dlz.view.DialogBuilder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DataFragment extends BaseFragment implements IDataView {
    @BindView(R.id.data_tv_today)
    TextView    tv_today;
    @BindView(R.id.data_tv_yesterday)
    TextView    tv_yesterday;
    @BindView(R.id.data_tv_seven)
    TextView    tv_seven;
    @BindView(R.id.data_tv_thirty)
    TextView    tv_thirty;
    @BindView(R.id.data_rv)
    RecyclerView data_rv;
    @BindView(R.id.data_sr)
    SmartRefreshLayout data_sr;
    @BindView(R.id.order_ll_tb_auth)
    LinearLayout ll_tb_auth;
    @BindView(R.id.data_tv_today_line)          View tv_today_line;
    @BindView(R.id.data_tv_yesterday_line)      View tv_yesterday_line;
    @BindView(R.id.data_tv_seven_line)          View tv_seven_line;
    @BindView(R.id.data_tv_thirty_line)         View tv_thirty_line;
    @BindView(R.id.data_tv_sale)                TextView tv_sale;
    @BindView(R.id.data_tv_all)                 TextView tv_all;
    @BindView(R.id.data_tv_valid)               TextView tv_valid;
    @BindView(R.id.data_tv_invalid)             TextView tv_invalid;
    @BindView(R.id.data_ll_center)              LinearLayout ll_center;
    @BindView(R.id.data_tv_all_txt)             TextView tv_all_txt;
    @BindView(R.id.data_tv_valid_txt)           TextView tv_valid_txt;
    @BindView(R.id.data_tv_invalid_txt)         TextView tv_invalid_txt;
    private DataPresenter<IDataView> presenter;
    private OrderDataAdapter adapter;
    /**
     * false shows commission amounts prefixed with ￥; true shows order counts suffixed with 单.
     * Both the click toggle and getTBOrderData read this flag.
     */
    private boolean is_showOrder = false;
    /**
     * Last summary received; null until the first response, so toggling before then only swaps the
     * labels.
     */
    private TBOrderDataBean.Data data;
    /**
     * Empty list handed to the adapter at construction; the adapter then manages its own items.
     */
    private List<TBOrderListBean> order_list = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.data_iv_switch, R.id.data_tv_create_time, R.id.data_tv_order, R.id.data_v_today, R.id.data_v_yesterday, R.id.data_v_seven, R.id.data_v_thirty,
            R.id.data_tv_switch, R.id.order_tv_tb_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.data_iv_switch:
            case R.id.data_tv_switch:
                // Flips the display mode. The labels always change, but the values are rewritten
                // only when a summary is already stored.
                if (is_showOrder) {
                    is_showOrder = false;
                    tv_all_txt.setText(getResString(R.string.str_data_all));
                    tv_valid_txt.setText(getResString(R.string.str_data_valid));
                    tv_invalid_txt.setText(getResString(R.string.str_data_invalid));
                    if (data != null) {
                        tv_valid.setText("￥" + data.all_valid_commission_free);
                        tv_all.setText("￥" + data.all_commission_free);
                        tv_invalid.setText("￥" + data.all_expire_commission_free);
                    }
                } else {
                    if (data != null) {
                        tv_all.setText(data.all_order_num + "单");
                        tv_valid.setText(data.all_valid_order_num + "单");
                        tv_invalid.setText(data.all_expire_order_num + "单");
                    }
                    is_showOrder = true;
                    tv_all_txt.setText(getResString(R.string.str_data_all_order));
                    tv_valid_txt.setText(getResString(R.string.str_data_valid_order));
                    tv_invalid_txt.setText(getResString(R.string.str_data_invalid_order));
                }
                break;
            case R.id.data_tv_create_time:
            case R.id.data_tv_order:
                // The dialog preselects the presenter's current order state. The chosen state is
                // stored, then the page is reset to 1 before reloading so the filtered result
                // replaces the old list.
                DialogBuilder.Instance().dialogOrderState(getActivity(), presenter.getOrder_state(), new IOrderStateTypeListerner() {
                    @Override
                    public void getType(int order_state) {
                        presenter.setOrder_state(order_state);
                        presenter.setPage(1);
                        presenter.getTBOrderListData();
                    }
                });
                break;
            case R.id.data_v_today:
                // Time states 1 to 4 map to the today, yesterday, seven and thirty tabs.
                // setTextBold must run before the fetch because it is what resets the page to 1;
                // otherwise the new range would be appended to the old list.
                setTextBold(true, false, false, false);
                presenter.setTime_state(1);
                presenter.getTBOrderListData();
                break;
            case R.id.data_v_yesterday:
                setTextBold(false, true, false, false);
                presenter.setTime_state(2);
                presenter.getTBOrderListData();
                break;
            case R.id.data_v_seven:
                setTextBold(false, false, true, false);
                presenter.setTime_state(3);
                presenter.getTBOrderListData();
                break;
            case R.id.data_v_thirty:
                setTextBold(false, false, false, true);
                presenter.setTime_state(4);
                presenter.getTBOrderListData();
                break;
            case R.id.order_tv_tb_auth:
                // The authorization page opens on the presenter's URL only for a logged-in user;
                // otherwise the login page opens.
                if (Utils.isLogin()) {
                    WebForm form = new WebForm();
                    form.setTitle(getResString(R.string.str_tb_union_auth));
                    form.setUrl(presenter.getUrl());
                    goTo(WebActivity.class, form);
                }else{
                    goTo(LoginActivity.class, null);
                }
                break;
        }
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_data);
    }

    @Override
    protected void initView() {
        initRecycler();
        initPull();

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Authorization is re-checked on every resume, so coming back from the authorization web
        // page updates the panel. The reply then leads to not_auth or auth_success.
        presenter.getTBAuthInfo();
    }

    @Override
    protected Presenter getPresenter() {
        if (presenter == null) {
            presenter = new DataPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    /**
     * Callers pass exactly one true flag. The selected tab gets bold text and a visible underline,
     * while the others use normal text and an INVISIBLE underline, which still keeps its space in
     * the layout. The page is also reset to 1 here.
     */
    private void setTextBold(boolean s_today, boolean s_yesterday, boolean s_seven, boolean s_thirty) {
        presenter.setPage(1);
        tv_today.setTypeface(s_today ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_today_line.setVisibility(s_today?View.VISIBLE:View.INVISIBLE);
        tv_yesterday.setTypeface(s_yesterday ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_yesterday_line.setVisibility(s_yesterday?View.VISIBLE:View.INVISIBLE);
        tv_seven.setTypeface(s_seven ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_seven_line.setVisibility(s_seven?View.VISIBLE:View.INVISIBLE);
        tv_thirty.setTypeface(s_thirty ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_thirty_line.setVisibility(s_thirty?View.VISIBLE:View.INVISIBLE);
    }

    private void initRecycler() {
        MaterialHeader mMaterialHeader = new MaterialHeader(getActivity());
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.mainColor));
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setAccentColor(getResources().getColor(R.color.color_2B2B2B));
        data_sr.setRefreshHeader(mMaterialHeader);
        data_sr.setRefreshFooter(footer);

        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        data_rv.setLayoutManager(llManager);
        adapter = new OrderDataAdapter(getActivity(), R.layout.item_rv_order_data, order_list);
        data_rv.setAdapter(adapter);
        // The empty view lives inside data_sr and is hidden right away, so it does not appear
        // before the first response; getTBOrderData decides when it shows.
        adapter.setEmptyView(R.layout.layout_data_not_data, data_sr);
        adapter.getEmptyView().setVisibility(View.GONE);
        adapter.openLoadAnimation();
    }

    private void initPull() {
        data_sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches the presenter's current page; refresh resets to page 1 first.
                presenter.getTBOrderListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.setPage(1);
                presenter.getTBOrderListData();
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
    }

    @Override
    public void not_auth() {
        ll_tb_auth.setVisibility(View.VISIBLE);
        // Without authorization, the panel replaces the list entirely.
        data_rv.setVisibility(View.GONE);
    }

    @Override
    public void auth_success() {
        ll_tb_auth.setVisibility(View.GONE);
        data_rv.setVisibility(View.VISIBLE);
        // Authorization is confirmed, so the order list is fetched using the current filters and
        // page.
        presenter.getTBOrderListData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getTBOrderData(TBOrderDataBean.Data data) {
        // The summary figures are updated on every response, whatever the page. For example,
        // all_order_num 12 shows as 12单 when is_showOrder is true.
        this.data = data;
        tv_sale.setText("￥" + data.sale_free);
        if (!is_showOrder) {
            tv_valid.setText("￥" + data.all_valid_commission_free);
            tv_all.setText("￥" + data.all_commission_free);
            tv_invalid.setText("￥" + data.all_expire_commission_free);
        } else {
            tv_all.setText(data.all_order_num + "单");
            tv_valid.setText(data.all_valid_order_num + "单");
            tv_invalid.setText(data.all_expire_order_num + "单");
        }
        // An empty first page clears the list, shows the empty view and disables load-more. An
        // empty later page keeps the existing items, hides the empty view and marks the footer as
        // having no more data.
        if (data.order_list.isEmpty()){
            if (presenter.getPage() == 1) {
                data_sr.finishRefresh();
                adapter.getData().clear();
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                data_sr.setEnableLoadMore(false);
            }else{
                adapter.getEmptyView().setVisibility(View.GONE);
                adapter.loadMoreEnd();
                data_sr.finishLoadMoreWithNoMoreData();
                data_sr.setEnableLoadMore(true);
            }
        }else{
            // Load-more is re-enabled here because an earlier empty first page may have switched
            // it off. Page 1 replaces the items, and later pages append and finish the load-more
            // indicator.
            data_sr.setEnableLoadMore(true);
            adapter.getEmptyView().setVisibility(View.GONE);

            if (presenter.getPage() == 1) {
                data_sr.finishRefresh();
                adapter.getData().clear();
                adapter.setNewData(data.order_list);
            } else {
                adapter.addData(data.order_list);
                adapter.loadMoreComplete();
                data_sr.finishLoadMore();
            }

        }


    }
}
