/*
 * Shows the user's tasks in a paged, pull-to-refresh list with five status tabs. A tab tap sets a
 * status code on TaskPresenter, resets the page to 1 and fetches again; pull-down refreshes from
 * page 1, and pull-up loads more. The presenter answers through the ITaskView callbacks here, and
 * its page number decides whether the results replace the list or are appended. URL submissions
 * arrive as EventBus events and are passed to the presenter. A video download starts only after
 * storage permission is granted, and a circular progress bar blocks touches while it is shown.
 */
package com.solrano.dlz.activity;

import android.Manifest;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.activity.BaseActivity;
import com.app.base.presenter.Presenter;
import com.solrano.dlz.R;
import com.solrano.dlz.adapter.TaskAdapter;
import com.solrano.dlz.bean.TaskListBean;
import com.solrano.dlz.bean.form.SubmitUrlForm;
import com.solrano.dlz.presenter.TaskPresenter;
import com.solrano.dlz.presenter.iview.ITaskView;
import com.solrano.dlz.view.CircleProgressBarView;
import com.solrano.dlz.view.DialogBuilder;
import com.solrano.dlz.view.RecycleViewDivider;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TaskActivity extends BaseActivity implements ITaskView {

    @BindView(R.id.task_tv_all)
    TextView tv_all;
    @BindView(R.id.task_v_all_line)
    View v_all_line;
    @BindView(R.id.task_tv_upload)
    TextView tv_upload;
    @BindView(R.id.task_v_upload_line)
    View v_upload_line;
    @BindView(R.id.task_tv_examine)
    TextView tv_examine;
    @BindView(R.id.task_v_examine_line)
    View v_examine_line;
    @BindView(R.id.task_tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.task_v_refuse_line)
    View v_refuse_line;
    @BindView(R.id.task_tv_complete)
    TextView tv_complete;
    @BindView(R.id.task_v_complete_line)
    View v_complete_line;
    @BindView(R.id.task_rv)
    RecyclerView task_rv;
    @BindView(R.id.task_sr)
    SmartRefreshLayout task_sr;
    @BindView(R.id.task_progress_bar)
    CircleProgressBarView progress_bar;

    /**
     * Created lazily in getPresenter; it holds the status filter, the current page and the row
     * position used after a submit.
     */
    private TaskPresenter<ITaskView> presenter;
    private TaskAdapter adapter;
    /**
     * Starting rows handed to the adapter; later changes go through adapter methods.
     */
    private List<TaskListBean> list = new ArrayList<>();
    /**
     * Created in initData; requestPermissions relies on it being set by then.
     */
    private RxPermissions rxPermissions;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_task);
    }

    @Override
    protected void initView() {
        // The recycler and adapter are set up before the refresh listener that drives them.
        initRecycler();
        initPull();
    }

    @Override
    protected void initData() {
        // The first fetch uses whatever status and page the presenter starts with.
        presenter.getTaskData();
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected Presenter getPresenter() {
        // Lazy creation plus attach means repeated calls return the same attached presenter.
        if (presenter == null) {
            presenter = new TaskPresenter<>();
            presenter.attatch(this);
        }
        return presenter;
    }

    @OnClick({R.id.task_v_back, R.id.task_rl_all, R.id.task_rl_upload, R.id.task_rl_examine, R.id.task_rl_refuse, R.id.task_rl_complete})
    public void onViewClicked(View view) {
        // Each tab clears the current rows, sets its status code (all "all", upload "1", examine
        // "2", refuse "0", complete "3"), restyles the tabs and fetches again. Back just closes
        // the screen.
        switch (view.getId()) {
            case R.id.task_v_back:
                finish();
                break;
            case R.id.task_rl_all:
                // Clearing first keeps rows from the previous tab out of the new results.
                adapter.getData().clear();
                presenter.setStatus("all");
                showView(true, false, false, false, false);
                presenter.getTaskData();
                break;
            case R.id.task_rl_upload:
                adapter.getData().clear();
                presenter.setStatus("1");
                showView(false, true, false, false, false);
                presenter.getTaskData();
                break;
            case R.id.task_rl_examine:
                adapter.getData().clear();
                presenter.setStatus("2");
                showView(false, false, true, false, false);
                presenter.getTaskData();
                break;
            case R.id.task_rl_refuse:
                adapter.getData().clear();
                presenter.setStatus("0");
                showView(false, false, false, true, false);
                presenter.getTaskData();
                break;
            case R.id.task_rl_complete:
                adapter.getData().clear();
                presenter.setStatus("3");
                showView(false, false, false, false, true);
                presenter.getTaskData();
                break;
        }
    }

    /**
     * Callers pass exactly one true flag. The selected tab gets bold dark text and a visible
     * underline; the others get normal grey text and an INVISIBLE underline, which still keeps its
     * space.
     */
    private void showView(boolean isAll, boolean isUpload, boolean isExamine, boolean isRefuse, boolean isComplete) {
        // Resetting the page here means every tab switch fetches page 1, so getData replaces the
        // list instead of appending; the list is told its rows were cleared.
        presenter.setPage(1);
        adapter.notifyDataSetChanged();
        // 全部
        tv_all.setTextColor(isAll ? getResources().getColor(R.color.color_2B2B2B) : getResources().getColor(R.color.color_969393));
        tv_all.setTypeface(isAll ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        v_all_line.setVisibility(isAll ? View.VISIBLE : View.INVISIBLE);
        //待上传
        tv_upload.setTextColor(isUpload ? getResources().getColor(R.color.color_2B2B2B) : getResources().getColor(R.color.color_969393));
        tv_upload.setTypeface(isUpload ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        v_upload_line.setVisibility(isUpload ? View.VISIBLE : View.INVISIBLE);
        // 待审核
        tv_examine.setTextColor(isExamine ? getResources().getColor(R.color.color_2B2B2B) : getResources().getColor(R.color.color_969393));
        tv_examine.setTypeface(isExamine ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        v_examine_line.setVisibility(isExamine ? View.VISIBLE : View.INVISIBLE);
        // 未通过
        tv_refuse.setTextColor(isRefuse ? getResources().getColor(R.color.color_2B2B2B) : getResources().getColor(R.color.color_969393));
        tv_refuse.setTypeface(isRefuse ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        v_refuse_line.setVisibility(isRefuse ? View.VISIBLE : View.INVISIBLE);
        // 已完成
        tv_complete.setTextColor(isComplete ? getResources().getColor(R.color.color_2B2B2B) : getResources().getColor(R.color.color_969393));
        tv_complete.setTypeface(isComplete ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        v_complete_line.setVisibility(isComplete ? View.VISIBLE : View.INVISIBLE);
    }

    private void initRecycler() {
        MaterialHeader header = new MaterialHeader(this);
        header.setColorSchemeColors(getResources().getColor(R.color.mainColor));
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setAccentColor(getResources().getColor(R.color.color_2B2B2B));
        task_sr.setRefreshHeader(header);
        task_sr.setRefreshFooter(footer);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        task_rv.setLayoutManager(layoutManager);
        // Adds a 4-thick divider between rows.
        task_rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 4, getResources().getColor(R.color.color_F4F4F4)));
        // The adapter receives the presenter so its rows can call it.
        adapter = new TaskAdapter(this, R.layout.item_rl_task, list,presenter);
        task_rv.setAdapter(adapter);
        // The empty view is attached to the refresh layout but hidden at once; only notData on
        // page 1 shows it.
        adapter.setEmptyView(R.layout.layout_not_data,task_sr);
        adapter.getEmptyView().setVisibility(View.GONE);
        adapter.openLoadAnimation();
    }

    private void initPull() {
        task_sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more keeps the presenter's current page, unlike refresh, which resets it
                // first.
                presenter.getTaskData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes the callbacks treat the response as a full replacement.
                presenter.setPage(1);
                presenter.getTaskData();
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
    public void requestError(String tip) {
        showToast(tip);
        task_sr.finishRefresh();
        task_sr.finishLoadMore();
    }

    @Override
    public void getData(List<TaskListBean> list) {
        // On page 1 the rows are replaced and the refresh spinner stops. On any other page, for
        // example page 2 after a pull-up, the rows are appended and the load-more footer stops.
        if (presenter.getPage() == 1) {
            task_sr.finishRefresh();
            adapter.getData().clear();
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
            task_sr.finishLoadMore();
        }
    }

    @Override
    public void notData() {
        // An empty page 1 clears the rows and shows the empty view. An empty later page hides the
        // empty view so it does not cover loaded rows, and marks that there is no more data.
        if (presenter.getPage() == 1) {
            task_sr.finishRefresh();
            adapter.getData().clear();
            adapter.getEmptyView().setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            adapter.getEmptyView().setVisibility(View.GONE);
            adapter.loadMoreEnd();
            task_sr.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void submitSuccess(String tip) {
        // On the "all" tab the list is fetched again from page 1. On other tabs only the row at
        // the presenter's stored position is removed locally.
        if (presenter.getStatus().equals("all")) {
            presenter.setPage(1);
            presenter.getTaskData();
        } else {
            adapter.getData().remove(presenter.getPostion());
        }
        adapter.notifyDataSetChanged();
        showToast(tip);
    }

    @Override
    public void showDialog() {
        DialogBuilder.Instance().dialogSubmitUrl();
    }

    @Override
    public void downloadVideoSuccess(String tip, boolean isDownload) {
        // When isDownload is true the toast uses the default position; otherwise it shows at the
        // bottom.
        if (isDownload) {
            showToast(tip);
        } else {
            showToast(tip, Gravity.BOTTOM);
        }
    }

    @Override
    public void getPermissions(String url) {
        // The presenter asks for permission first, and the download itself starts only when
        // permission is granted.
        requestPermissions(url);
    }

    @Override
    public void showCircleProgressBar(int pc) {
        // FLAG_NOT_TOUCHABLE makes the window ignore touches while the bar shows pc;
        // goneCircleProgressBar clears the flag again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progress_bar.setVisibility(View.VISIBLE);
        progress_bar.setProgress(pc);
    }

    @Override
    public void goneCircleProgressBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        progress_bar.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEventMainThread(SubmitUrlForm form) {
        presenter.submitUrl(form.url);
    }

    private void requestPermissions(String url) {
        // Asks for both storage permissions together; RxPermissions emits true only when all of
        // them are granted, and only then does the download start.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    presenter.downloadVideo(url);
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

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
