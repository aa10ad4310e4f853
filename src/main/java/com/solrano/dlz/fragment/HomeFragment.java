/*
 * Runs the home screen: a top banner whose colour drives the toolbar and header background, four
 * image banners, a scrolling notice, a horizontal category strip, and a paged goods list with
 * pull-to-refresh. `initView` sizes the banners from the window width. `initData` builds both
 * lists and the pull handlers, then starts an automatic refresh that asks `HomePresenter` for the
 * top content and page 1 of goods. The presenter answers through the `IHomeView` callbacks
 * (`getBannerData`, `getGoodsList`, `notMoreData` and so on). Page number, sort order, category id
 * and the selected category index all live in the presenter; the fragment resets and reads them
 * around each request.
 */
package com.solrano.dlz.fragment;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.fragment.BaseFragment;
import com.app.base.presenter.Presenter;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import com.app.util.SPManager;
import com.app.util.Util;
import com.solrano.dlz.activity.GoodsDetailsActivity;
import com.solrano.dlz.activity.HotSaleActivity;
import com.solrano.dlz.activity.InviteFriendsActivity;
import com.solrano.dlz.activity.LoginActivity;
import com.solrano.dlz.activity.MainActivity;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.activity.RecommendActivity;
import com.solrano.dlz.activity.SearchGoodsActivity;
import com.solrano.dlz.activity.WebActivity;
import com.solrano.dlz.adapter.HomeClassifyAdapter;
import com.solrano.dlz.adapter.HomeGoodsListAdapter;
import com.solrano.dlz.bean.HomeGoodsListBean;
import com.solrano.dlz.bean.form.GoodsDetailsForm;
import com.solrano.dlz.listener.IAgreeListerner;
import com.solrano.dlz.presenter.HomePresenter;
import com.solrano.dlz.presenter.iview.IHomeView;
import com.solrano.dlz.util.BannerHelper;
import com.solrano.dlz.util.GlideHelper;
import com.solrano.dlz.util.Utils;
import com.solrano.dlz.view.DialogBuilder;
import com.solrano.dlz.view.PopupWindowBuilder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements IHomeView {

    @BindView(R.id.home_ll_top_header)
    LinearLayout ll_top_header;
    @BindView(R.id.home_top_banner)
    Banner top_banner;
    @BindView(R.id.home_ll_l_r_banner)
    LinearLayout ll_l_r_banner;
    @BindView(R.id.home_iv_page)
    ImageView iv_page;
    @BindView(R.id.home_iv_l_banner)
    ImageView iv_l_banner;
    @BindView(R.id.home_iv_r_h_banner)
    ImageView iv_r_h_banner;
    @BindView(R.id.home_iv_r_low_banner)
    ImageView iv_r_low_banner;
    @BindView(R.id.home_sr)
    SmartRefreshLayout home_sr;
    @BindView(R.id.home_rv_bottom_goods)
    RecyclerView rv_bottom_goods;
    @BindView(R.id.home_ll_select)
    LinearLayout ll_select;
    @BindView(R.id.home_rvh)
    RecyclerView home_rvh;
    @BindView(R.id.home_mv_top_msg)
    MarqueeView mv_top_msg;
    @BindView(R.id.home_srh)
    SmartRefreshHorizontal home_srh;

    /**
     * Created lazily in `getPresenter`; `initRecycler` and every click handler dereference it, so
     * it must exist before `initData` runs.
     */
    private HomePresenter<IHomeView> presenter;
    private HomeClassifyAdapter classifyAdapter;
    private HomeGoodsListAdapter adapter;

    /**
     * Passed to the goods adapter as its starting data; `getGoodsList` later reassigns this field.
     */
    private List<HomeGoodsListBean> list = new ArrayList<>();
    /**
     * Remembers which option the sort popup last reported as the default, so the popup can reopen
     * with the same state.
     */
    private boolean is_default = true;

    private BannerHelper bannerHelper;
    /**
     * Scroll offset of the current banner page, from 0 to 1; `dealHomeBg` uses it to blend
     * `startColor` toward `endColor`.
     */
    private float fraction = 0.0f;//页面偏移
    private int startColor, endColor;

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_home);
    }


    @Override
    protected void initView() {
        // Refresh and load-more are both turned off on the horizontal wrapper, so it never starts
        // a load of its own.
        home_srh.setEnableRefresh(false);
        home_srh.setEnableLoadMore(false);
        int w = Util.getWindowWidth(getActivity());
        // The top banner spans the window minus a 30dp margin, and its height is that width
        // divided by 2.349. For example, a 1080 px window with dp_30 at 90 px gives a width of 990
        // and a height of (int)(990 / 2.349) = 421.
        int banner_w = w - getResources().getDimensionPixelOffset(R.dimen.dp_30);
        int banner_h = (int) (banner_w / 2.349);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(banner_w, banner_h);
        top_banner.setLayoutParams(params);

        // The page banner is full window width, with height w / 4.285; a 1080 px window gives
        // (int)252.04 = 252.
        int h = (int) (w / 4.285);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(w, h);
        iv_page.setLayoutParams(params2);

        // Each of the side-by-side banners gets half of the width left after a 35dp margin, and a
        // height of width / 1.48. With 1080 px and dp_35 at 105 px, that is 487 wide and
        // (int)329.05 = 329 high.
        int lrb_w = (w - getResources().getDimensionPixelOffset(R.dimen.dp_35)) / 2;
        int lrb_h = (int) (lrb_w / 1.48);
        // The row holding both side banners takes `banner_w` as its width and `lrb_h` as its
        // height.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(banner_w, lrb_h);
        ll_l_r_banner.setLayoutParams(params3);

        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(lrb_w, lrb_h);
        iv_l_banner.setLayoutParams(params4);

        // The two right-hand banners stack in the row's height with a 5dp gap, so each is (lrb_h −
        // gap) / 2 high and 3.09 times that wide. For example, 329 px with a 15 px gap gives 157
        // high and (int)485.13 = 485 wide.
        int smallBanner_h = (lrb_h - getResources().getDimensionPixelOffset(R.dimen.dp_5)) / 2;
        int smallBanner_w = (int) (smallBanner_h * 3.09);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(smallBanner_w, smallBanner_h);
        iv_r_h_banner.setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(smallBanner_w, smallBanner_h);
        // The lower right banner alone gets the 5dp top margin that forms the gap counted in
        // `smallBanner_h`.
        params6.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.dp_5), 0, 0);
        iv_r_low_banner.setLayoutParams(params6);


    }

    @Override
    protected void initData() {
        bannerHelper = new BannerHelper();
        initRecycler();
        initPull();
        // The handler reads the goods id from the adapter's current data at the tapped position,
        // so it stays correct after pages are appended.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsDetailsForm form = new GoodsDetailsForm();
            form.goods_id = ((HomeGoodsListBean) adapter.getData().get(position)).id;
            goTo(GoodsDetailsActivity.class, form);
        });
        //是否已经同意隐私协议
        boolean is_agree = SPManager.getInstance().getBoolean("is_agree");
        if (!is_agree) {
            DialogBuilder.Instance().dialogAgreement(getActivity(), new IAgreeListerner() {
                @Override
                public void jump() {
                    WebForm form = new WebForm();
                    form.setTitle(getResString(R.string.str_agreement));
                    form.setIndex(1);
                    form.setUrl(RuntimeData.getInstance().getURL("agreement"));
                    goTo(WebActivity.class, form);
                }
            });
        }
        // `autoRefresh` triggers the `onRefresh` handler set in `initPull`, which makes the first
        // request for both the top content and page 1 of goods.
        home_sr.autoRefresh();
    }

    @Override
    protected Presenter getPresenter() {
        // Attaches this fragment as the view once; later calls return the same presenter.
        if (presenter == null) {
            presenter = new HomePresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    @OnClick({R.id.home_ll_page_banner, R.id.home_iv_l_banner, R.id.home_iv_r_h_banner, R.id.home_iv_r_low_banner,
            R.id.home_ll_select, R.id.home_ll_top_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_ll_page_banner:
                // Logged-in users go to the invite screen, and everyone else is sent to login
                // first.
                if (Utils.isLogin()) {
                    goTo(InviteFriendsActivity.class, null);
                } else {
                    goTo(LoginActivity.class, null);
                }
                break;
            case R.id.home_ll_select:
                // When the popup reports a choice, the sort type goes into the presenter and the
                // list reloads from page 1. The chosen default state is also kept for the next
                // time the popup opens.
                PopupWindowBuilder.getInstance().createHomeSelectPop(getActivity(), 200, ViewGroup.LayoutParams.WRAP_CONTENT, ll_select, is_default, (int type, boolean isDefault) -> {
                    is_default = isDefault;
                    presenter.setOrder(type);
                    presenter.setPage(1);
                    presenter.getHomeGoodsList();
                });
                break;
            case R.id.home_iv_l_banner:
                // This banner opens the hot-sale screen only for a logged-in user whose stored
                // `member` value is non-zero; otherwise the tap does nothing.
                if (Utils.isLogin()){
                    if ( (SPManager.getInstance().getInt("member") != 0)){
                        goTo(HotSaleActivity.class,null);
                    }
                }

                break;
            case R.id.home_iv_r_h_banner:
                goTo(RecommendActivity.class, null);
                break;
            case R.id.home_iv_r_low_banner:
                WebForm form = new WebForm();
                form.setTitle(getResString(R.string.str_guide_txt));
                // The guide page URL comes from `RuntimeData` under the key `lists/20`.
                form.setUrl(RuntimeData.getInstance().getURL("lists/"+20));
                goTo(WebActivity.class, form);
                break;
            case R.id.home_ll_top_search:
                goTo(SearchGoodsActivity.class, null);
                break;
        }
    }

    /**
     * Builds the vertical goods list and the horizontal category strip, and hooks the refresh
     * header and footer onto `home_sr`.
     */
    private void initRecycler() {
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        materialHeader.setColorSchemeColors(getActivity().getResources().getColor(R.color.mainColor));
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setAccentColor(getResources().getColor(R.color.color_2B2B2B));
        home_sr.setRefreshHeader(materialHeader);
        home_sr.setRefreshFooter(footer);
        home_sr.setEnableAutoLoadMore(true);
        //关闭内容上滑
        home_sr.setEnableHeaderTranslationContent(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        rv_bottom_goods.setLayoutManager(layoutManager);
        adapter = new HomeGoodsListAdapter(getContext(), R.layout.item_home_goods_list, list);
        rv_bottom_goods.setAdapter(adapter);

        // The empty view is installed but hidden; it becomes visible only when `notMoreData`
        // reports an empty first page.
        adapter.setEmptyView(R.layout.layout_bottom_list_not_data, rv_bottom_goods);
        adapter.getEmptyView().setVisibility(View.GONE);
        LinearLayoutManager hManager = new LinearLayoutManager(getActivity());
        hManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_rvh.setLayoutManager(hManager);
        // The category adapter is built over the presenter's category list, so `presenter` must
        // already exist here.
        classifyAdapter = new HomeClassifyAdapter(getContext(), R.layout.item_home_goods_classify_list, presenter.getGcategory_list());
        home_rvh.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemChildClickListener((adapters, view, position) -> {
            // Choosing a category turns both pulls back on, because an empty first page in
            // `notMoreData` may have disabled them.
            home_sr.setEnableLoadMore(true);
            home_sr.setEnableRefresh(true);
            presenter.setPage(1);
            presenter.setClass_id(presenter.getGcategory_list().get(position).id);
            presenter.getHomeGoodsList();
            // The underline flag moves from the previously selected category to the tapped one.
            // Tapping the selected category again still reloads page 1 but leaves the flags as
            // they are.
            if (presenter.getMReposition() != position) {
                presenter.getGcategory_list().get(presenter.getMReposition()).show_line = false;
                presenter.getGcategory_list().get(position).show_line = true;
                presenter.setMReposition(position);
            }
            classifyAdapter.notifyDataSetChanged();
        });
    }

    private void initPull() {
        home_sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loading more is gated twice: a guest sees tip 0, and a logged-in user with
                // `member` 0 sees tip 1. Both cases end the footer animation at once without a
                // request.
                if (!Utils.isLogin()) {
                    DialogBuilder.Instance().dialogLoadGoodsNotVIPTips(0);
                    home_sr.finishLoadMore();
                } else {
                    if (SPManager.getInstance().getInt("member") == 0) {
                        DialogBuilder.Instance().dialogLoadGoodsNotVIPTips(1);
                        home_sr.finishLoadMore();
                    } else {
                        presenter.getHomeGoodsList();
                    }
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down refresh reloads the top content and resets to page 1 before asking
                // for goods.
                presenter.getHomeTop();
                presenter.setPage(1);
                presenter.getHomeGoodsList();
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
        // Both animations are finished because the failed request may have come from either a
        // refresh or a load-more.
        home_sr.finishRefresh();
        home_sr.finishLoadMore();
    }

    @Override
    public void getBannerData(List<String> img_list) {
        // The colour callback below indexes `presenter.getBannerBeans()` by page position, so that
        // list must match the image list in order.
        bannerHelper.showBanner(top_banner, img_list);
        top_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                fraction = positionOffset;
                //positionOffsetPixels 屏幕上偏移像素
                // positionOffset 页面占比
                if (position < presenter.getBannerBeans().size()) {
                    startColor = Color.parseColor(presenter.getBannerBeans().get(position).color_value);
                    if (position == presenter.getBannerBeans().size() - 1) {
                        endColor = Color.parseColor(presenter.getBannerBeans().get(0).color_value);
                    } else {

                        endColor = Color.parseColor(presenter.getBannerBeans().get(position + 1).color_value);
                    }
                    dealHomeBg();
                }

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Before any scrolling, the header takes the first banner's colour; `fraction` is still 0,
        // so the blend gives `startColor` unchanged. An empty bean list makes `get(0)` throw here.
        startColor = Color.parseColor(presenter.getBannerBeans().get(0).color_value);
        dealHomeBg();
    }

    @Override
    public void getNotice(List<String> msg) {
        mv_top_msg.startWithList(msg);
    }

    @Override
    public void getFourBanner(String iv_l_url, String iv_r_h, String iv_r_l, String iv_page_url) {
        GlideHelper.bindUrlTrans(getActivity(), iv_l_banner, iv_l_url, 15, 1);
        GlideHelper.bindUrlTrans(getActivity(), iv_r_h_banner, iv_r_h, 15, 1);
        GlideHelper.bindUrlTrans(getActivity(), iv_r_low_banner, iv_r_l, 15, 1);
        GlideHelper.bindUrlTrans(getActivity(), iv_page, iv_page_url, 15, 1);
    }

    @Override
    public void getClassifyList() {
        // Replaces the strip's items with the presenter's current category list.
        classifyAdapter.getData().clear();
        classifyAdapter.setNewData(presenter.getGcategory_list());
    }


    @Override
    public void getGoodsList(List<HomeGoodsListBean> beanList) {
        list = beanList;
        // Page 1 finishes the refresh and replaces the list. Any later page is appended and ends
        // the footer's load-more animation.
        if (presenter.getPage() == 1) {
            home_sr.finishRefresh();
            adapter.getData().clear();
            adapter.setNewData(beanList);
        } else {
            adapter.addData(beanList);
            adapter.loadMoreComplete();
            home_sr.finishLoadMore();
        }
    }

    @Override
    public void notMoreData() {
        // An empty first page ends the refresh, shows the empty view and turns off both pulls. On
        // later pages the footer is marked as having no more data.
        if (presenter.getPage() == 1) {
            home_sr.finishRefresh();
            home_sr.setEnableLoadMore(false);
            home_sr.setEnableRefresh(false);
            adapter.getEmptyView().setVisibility(View.VISIBLE);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        } else {
            adapter.getEmptyView().setVisibility(View.GONE);
            adapter.loadMoreEnd();
            home_sr.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 处理首页i整体颜色变化
     */
    public void dealHomeBg() {

        ArgbEvaluator evaluator = new ArgbEvaluator();
        // A `startColor` of 0 skips painting, which happens before any banner data arrives. A
        // banner colour that parses to 0 (fully transparent black) is also skipped.
        if (startColor != 0) {
            // `ArgbEvaluator` blends each ARGB channel linearly. With a `fraction` of 0.5, a blend
            // from black to white gives mid grey.
            int evaluate = (int) evaluator.evaluate(fraction, startColor, endColor);
            //设置背景色
            if (getActivity() != null) {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.changeToolBarColor(evaluate);
                ll_top_header.setBackgroundColor(evaluate);
            }

        }
    }

}
