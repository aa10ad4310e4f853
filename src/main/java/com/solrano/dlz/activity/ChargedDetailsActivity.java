/*
 * Shows a paged list, filled from presenter.getLists(), for one of three member tabs. The
 * presenter holds the page number, the chosen member value and the fetched rows. This activity
 * sets the member and page and requests data. In getData or notData it reads presenter.getPage()
 * to decide whether a result replaces the rows (page 1) or is appended to them. Pull to refresh
 * resets to page 1, while load more requests again without resetting the page.
 */
package com.solrano.dlz.activity;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.app.util.SPManager;
import com.solrano.dlz.adapter.ChargedDetailsAdapter;
import com.solrano.dlz.presenter.ChargedDetailsPresenter;
import com.solrano.dlz.presenter.iview.IChargedDetailsView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 到账详情
 */
public class ChargedDetailsActivity extends BaseActivity implements IChargedDetailsView {

    /**
     * Created and attached on the first getPresenter call. initRecycler reads
     * presenter.getLists(), so the presenter must exist before initView runs.
     */
    private ChargedDetailsPresenter<IChargedDetailsView> presenter;
    @BindView(R.id.charged_details_tv_dvip_txt)
    TextView tv_dvip_txt;
    @BindView(R.id.charged_details_v_dvip_line)
    View v_dvip_line;
    @BindView(R.id.charged_details_tv_svip_txt)
    TextView tv_svip_txt;
    @BindView(R.id.charged_details_v_svip_line)
    View v_svip_line;
    @BindView(R.id.charged_details_tv_agent_txt)
    TextView tv_agent_txt;
    @BindView(R.id.charged_details_v_agent_line)
    View v_agent_line;
    @BindView(R.id.charged_details_sr)
    SmartRefreshLayout charged_details_sr;
    @BindView(R.id.charged_details_rv)
    RecyclerView charged_details_rv;
    @BindView(R.id.charged_details_ll_parent)
    LinearLayout ll_parent;

    @BindView(R.id.charged_details_rl_agent)
    RelativeLayout rl_agent;

    private ChargedDetailsAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_charged_details);
    }

    @Override
    protected void initView() {
        // Only a stored member value of 4 shows the agent tab, and any other value hides it.
        if (SPManager.getInstance().getInt("member") == 4) {
            rl_agent.setVisibility(View.VISIBLE);
        } else {
            rl_agent.setVisibility(View.GONE);
        }
        initRecycler();
        initPull();
    }

    @Override
    protected void initData() {
        // No setShowView call comes before this first request, so the tabs keep the layout's
        // styling until one is tapped.
        presenter.getChargedDetailsData();
    }

    @Override
    protected Presenter getPresenter() {
        if (null == presenter) {
            presenter = new ChargedDetailsPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    private void initRecycler() {
        MaterialHeader header = new MaterialHeader(ChargedDetailsActivity.this);
        header.setColorSchemeColors(getResources().getColor(R.color.mainColor));
        ClassicsFooter footer = new ClassicsFooter(ChargedDetailsActivity.this);
        footer.setAccentColor(getResources().getColor(R.color.color_2B2B2B));
        charged_details_sr.setRefreshHeader(header);
        charged_details_sr.setRefreshFooter(footer);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        charged_details_rv.setLayoutManager(manager);
        // The adapter starts from presenter.getLists(), and getData later replaces or extends its
        // rows.
        adapter = new ChargedDetailsAdapter(R.layout.item_rl_charged_details, presenter.getLists());
        charged_details_rv.setAdapter(adapter);
        // The empty view sits inside ll_parent, and notData switches its visibility.
        adapter.setEmptyView(R.layout.layout_not_data, ll_parent);
    }

    private void initPull() {
        charged_details_sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Unlike refresh, this does not reset the page before requesting.
                presenter.getChargedDetailsData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes getData or notData take the replace path instead of appending.
                presenter.setPage(1);
                presenter.getChargedDetailsData();
            }
        });
    }

    @OnClick({R.id.charged_details_rl_dvip, R.id.charged_details_rl_svip, R.id.charged_details_rl_agent, R.id.charged_details_v_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.charged_details_rl_dvip:
                // The tabs send member values 2, 1 and 3. These are separate from the stored
                // member value 4 that decides whether the agent tab appears.
                presenter.setMember(2);
                setShowView(true, false, false);
                break;
            case R.id.charged_details_rl_svip:     //超级会员
                presenter.setMember(1);
                setShowView(false, true, false);
                break;
            case R.id.charged_details_rl_agent:     //代理商
                presenter.setMember(3);
                setShowView(false, false, true);
                break;
            case R.id.charged_details_v_back:
                finish();
                break;
        }
    }

    /**
     * 会员切换
     */
    private void setShowView(boolean d_vip, boolean s_vip, boolean a_gent) {
        // Every call passes exactly one true flag, so one tab gets the main color, bold text, size
        // 14 and its underline, and the other two get the plain style at size 12.
        tv_dvip_txt.setTextColor(d_vip ? getResources().getColor(R.color.mainColor) : getResources().getColor(R.color.color_2B2B2B));
        tv_dvip_txt.setTypeface(d_vip ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        v_dvip_line.setVisibility(d_vip ? View.VISIBLE : View.GONE);
        // setTextSize(float) takes sp units.
        tv_dvip_txt.setTextSize(d_vip ? 14 : 12);
        tv_svip_txt.setTextColor(s_vip ? getResources().getColor(R.color.mainColor) : getResources().getColor(R.color.color_2B2B2B));
        tv_svip_txt.setTypeface(s_vip ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        v_svip_line.setVisibility(s_vip ? View.VISIBLE : View.GONE);
        tv_svip_txt.setTextSize(s_vip ? 14 : 12);
        tv_agent_txt.setTextColor(a_gent ? getResources().getColor(R.color.mainColor) : getResources().getColor(R.color.color_2B2B2B));
        tv_agent_txt.setTypeface(a_gent ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        v_agent_line.setVisibility(a_gent ? View.VISIBLE : View.GONE);
        tv_agent_txt.setTextSize(a_gent ? 14 : 12);
        // Switching tab restarts paging at page 1 before loading. After a load-more the adapter
        // holds its own list, which setPage does not clear, so its rows are cleared here.
        adapter.getData().clear();
        presenter.setPage(1);
        presenter.getChargedDetailsData();
        adapter.notifyDataSetChanged();
    }

    /**
     * 网络加载提示
     */
    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void requestError(String message) {
        // Both indicators are stopped because the failed request may have come from refresh, load
        // more or a tab switch.
        showToast(message);
        charged_details_sr.finishRefresh();
        charged_details_sr.finishLoadMore();
    }

    /**
     * 详情接口请求成功无数据
     */
    @Override
    public void notData() {
        // An empty first page ends the refresh, drops the old rows, shows the empty view and turns
        // load more off; an empty later page marks the end of the list.
        if (presenter.getPage() == 1) {                   //首页
            charged_details_sr.finishRefresh();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.getEmptyView().setVisibility(View.VISIBLE);
            charged_details_sr.setEnableLoadMore(false);
        } else {
            adapter.getEmptyView().setVisibility(View.GONE);
            // Both the adapter's load-more state and the refresh layout's footer are marked as
            // having no more data.
            adapter.loadMoreEnd();
            charged_details_sr.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 详情接口请求成功有数据
     */
    @Override
    public void getData() {
        // Page 1 re-enables load more, which an empty first page in notData turns off, and
        // replaces the rows; later pages append. For example, a tab switch sets page 1, so its
        // result replaces the previous tab's rows, and a following load more adds to them.
        if (presenter.getPage() == 1) {
            charged_details_sr.setEnableLoadMore(true);
            charged_details_sr.finishRefresh();
            adapter.getData().clear();
            adapter.setNewData(presenter.getLists());
        } else {
            adapter.addData(presenter.getLists());
            adapter.loadMoreComplete();
            charged_details_sr.finishLoadMore();
        }
    }
}
