/*
 * Shows a paged, pull-to-refresh list of materials under a banner, with two tab headers that
 * switch between material type 1 and type 2. The presenter is created and attached lazily in
 * getPresenter and owns the page number, the material type and the item list; the fragment only
 * resets the page to 1 before a refresh or a tab switch and asks for data. Replies come back
 * through the IMomentsView callbacks, where getData and notData each branch on whether the
 * presenter's page is 1 (replace) or later (append or finish). saveImage asks for storage
 * permissions before the presenter downloads the URLs.
 */
package com.solrano.dlz.fragment;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.fragment.BaseFragment;
import com.app.base.presenter.Presenter;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.adapter.MomentsAdapter;
import com.solrano.dlz.presenter.MomentsPresenter;
import com.solrano.dlz.presenter.iview.IMomentsView;
import com.solrano.dlz.util.GlideHelper;
import com.solrano.dlz.view.RecycleViewDivider;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

public class MomentsFragment extends BaseFragment implements IMomentsView {

    @BindView(R.id.moments_tv_business)
    TextView tv_business;
    @BindView(R.id.moments_tv_talent)
    TextView tv_talent;
    @BindView(R.id.moments_rv)
    RecyclerView moments_rv;
    @BindView(R.id.moments_sr)
    SmartRefreshLayout moments_sr;
    @BindView(R.id.moments_iv_banner)
    ImageView iv_banner;
    @BindView(R.id.moments_ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.moments_v_business_line)
    View v_business_line;
    @BindView(R.id.moments_v_talent_line)
    View v_talent_line;
    /**
     * Created once in getPresenter; initRecycler and every callback dereference it, so it must be
     * set before initView runs.
     */
    private MomentsPresenter<IMomentsView> presenter;
    private MomentsAdapter adapter;
    /**
     * Created in initView and used only by requestRecordPermissions, so saveImage must not be
     * called before initView.
     */
    private RxPermissions rxPermissions;

    @Override
    protected View loadViewLayout(Bundle bundle) {
        return getLayoutById(R.layout.fragment_moments);
    }

    @Override
    protected void initView() {
        // Bound to this fragment so the permission dialog result is delivered through it.
        rxPermissions = new RxPermissions(this);
        initRecycler();
        initPull();
    }

    @Override
    protected void initData() {
        // The first fetch uses whatever page and material type the presenter starts with; no page
        // reset is done here.
        presenter.getMaterialData();
    }

    @Override
    protected Presenter getPresenter() {
        // Creates and attaches the presenter only on the first call; later calls return the same
        // instance, so the adapter and callbacks share one presenter.
        if (null == presenter) {
            presenter = new MomentsPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    // 初始化Recycler
    private void initRecycler() {
        // requireNonNull fails fast with a NullPointerException if the fragment is not attached to
        // an activity at this point.
        MaterialHeader header = new MaterialHeader(Objects.requireNonNull(getActivity()));
        header.setColorSchemeColors(getResources().getColor(R.color.mainColor));
        ClassicsFooter footer = new ClassicsFooter(Objects.requireNonNull(getActivity()));
        footer.setAccentColor(getResources().getColor(R.color.color_2B2B2B));
        moments_sr.setRefreshHeader(header);
        moments_sr.setRefreshFooter(footer);
        // Turning off nested scrolling lets the refresh layout, not the list, drive the pull
        // gestures.
        moments_rv.setNestedScrollingEnabled(false);

        final LinearLayoutManager manager = new LinearLayoutManager(Objects.requireNonNull(getActivity()));
        moments_rv.setLayoutManager(manager);
        // Draws a 1-unit divider in color_F4F4F4 between rows.
        moments_rv.addItemDecoration(new RecycleViewDivider(Objects.requireNonNull(getActivity()),
                LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.color_F4F4F4)));
        // The adapter starts on the presenter's current list and also receives the presenter
        // itself, so presenter must already be non-null here.
        adapter = new MomentsAdapter(getActivity(), R.layout.item_rv_moments, presenter.getLists(), presenter);
        moments_rv.setAdapter(adapter);
        // The empty view lives in ll_parent; notData shows it on an empty first page and hides it
        // on later pages.
        adapter.setEmptyView(R.layout.layout_material_not_data, ll_parent);
    }

    // 初始化上下拉
    private void initPull() {
        moments_sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is left as the presenter holds it; only refresh and tab switches
                // reset it.
                presenter.getMaterialData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes getData or notData take the first-page branch, which
                // clears the old rows instead of appending.
                presenter.setPage(1);
                presenter.getMaterialData();
            }
        });
    }


    @OnClick({R.id.moments_rl_business_materials, R.id.moments_rl_talent_material})
    public void onViewClicked(View view) {
        // Each tab highlights its own title and underline, dims the other, then sets type 1 or 2,
        // resets to page 1 and refetches; any other id does nothing.
        switch (view.getId()) {
            case R.id.moments_rl_business_materials:
                tv_business.setTextColor(getResources().getColor(R.color.mainColor));
                tv_business.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v_business_line.setVisibility(View.VISIBLE);
                tv_talent.setTextColor(getResources().getColor(R.color.color_2B2B2B));
                tv_talent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                v_talent_line.setVisibility(View.GONE);
                presenter.setMaterial_type(1);
                presenter.setPage(1);
                presenter.getMaterialData();
                break;
            case R.id.moments_rl_talent_material:
                tv_business.setTextColor(getResources().getColor(R.color.color_2B2B2B));
                tv_business.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                v_business_line.setVisibility(View.GONE);
                tv_talent.setTextColor(getResources().getColor(R.color.mainColor));
                tv_talent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v_talent_line.setVisibility(View.VISIBLE);
                presenter.setMaterial_type(2);
                presenter.setPage(1);
                presenter.getMaterialData();
                break;
            default:
                break;
        }
    }

    /**
     * IMomentsView接口方法实现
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
    public void requestError(String msg) {
        // Both the refresh and the load-more indicators are closed because the failed request may
        // have been started by either gesture.
        showToast(msg);
        moments_sr.finishRefresh();
        moments_sr.finishLoadMore();
    }

    @Override
    public void notData() {
        // On page 1 an empty result means nothing exists for this type, so the refresh ends, the
        // empty view shows and load more is turned off; on a later page it only means the end has
        // been reached.
        if (presenter.getPage() == 1) {
            // The banner is still loaded when the list is empty, so the header image appears even
            // with no items.
            GlideHelper.bindUrlTrans(getContext(), iv_banner, presenter.getBanner(), 15, 3);
            moments_sr.finishRefresh();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.getEmptyView().setVisibility(View.VISIBLE);
            // Stays off until a later first-page getData turns it back on.
            moments_sr.setEnableLoadMore(false);
        } else {
            adapter.getEmptyView().setVisibility(View.GONE);
            adapter.loadMoreEnd();
            moments_sr.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getData() {
        // Page 1 replaces the rows and re-arms load more; any later page, for example page 2,
        // appends the presenter's list and closes only the load-more indicator.
        if (presenter.getPage() == 1) {
            GlideHelper.bindUrlTrans(getContext(), iv_banner, presenter.getBanner(), 15, 3);
            // Re-enables load more, which an earlier empty first page may have disabled in
            // notData.
            moments_sr.setEnableLoadMore(true);
            moments_sr.finishRefresh();
            adapter.getData().clear();
            adapter.setNewData(presenter.getLists());
        } else {
            // Appends whatever the presenter currently holds as its list to the rows already
            // shown.
            adapter.addData(presenter.getLists());
            adapter.loadMoreComplete();
            moments_sr.finishLoadMore();
        }
    }

    @Override
    public void saveImage(List<String> urlList) {
        // Downloading is gated on the storage permission check below.
        requestRecordPermissions(urlList);
    }

    private void requestRecordPermissions(List<String> urlList) {
        // With request, RxPermissions emits a single Boolean that is true only when both
        // permissions are granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // On refusal only a toast is shown; the download is not attempted and
                        // there is no retry.
                        if (granted) {
                            presenter.downloadImage(urlList);
                        } else {
                            showToast("权限被禁止");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
