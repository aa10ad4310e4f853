/*
 * Binds each task to a row and wires the row's buttons to the TaskPresenter, which is given the
 * layout position and task id before the dialog, permission request or refresh it is asked for.
 * The status code decides the badge style and which of the submit button, refusal-reason icon and
 * countdown are visible. For tasks under review, an attach-state listener starts the countdown
 * when the row reaches the window and stops it when the row leaves. That listener is stored under
 * a keyed tag so the next bind of the same view removes it first.
 */
package com.solrano.dlz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.app.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.TaskListBean;
import com.solrano.dlz.presenter.TaskPresenter;
import com.solrano.dlz.util.GlideHelper;
import com.solrano.dlz.util.Utils;
import com.solrano.dlz.view.DialogBuilder;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskListBean, BaseViewHolder> {

    private Context context;
    private TaskPresenter presenter;

    public TaskAdapter(Context context, int layoutResId, @Nullable List<TaskListBean> data, TaskPresenter presenter) {
        super(layoutResId, data);
        this.context = context;
        this.presenter = presenter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, TaskListBean item) {
        TextView taskId = helper.getView(R.id.item_tv_task_id);
        TextView status = helper.getView(R.id.item_tv_task_stauts);
        TextView goodsName = helper.getView(R.id.item_tv_task_goods_name);
        TextView createTime = helper.getView(R.id.item_tv_task_create_time);
        TextView submitTime = helper.getView(R.id.item_tv_task_submit_time);
        TextView copy = helper.getView(R.id.item_tv_task_copy);
        TextView save = helper.getView(R.id.item_tv_task_save);
        TextView submitUrl = helper.getView(R.id.item_tv_task_submit_url);
        ImageView goodsImage = helper.getView(R.id.item_iv_task_goods);
        ImageView reason = helper.getView(R.id.item_task_iv_reason);
        CountdownView cdv = helper.getView(R.id.item_tv_task_cdv);
        // The plain tag holds the task id and the listener lives under a separate keyed tag, so
        // the two do not overwrite each other.
        cdv.setTag(item.id);
        // A recycled countdown drops the attach listener of the item it was bound to before.
        cdv.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) cdv.getTag(R.id.item_tv_task_cdv));

        helper.getView(R.id.item_task_ll_stauts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only for refused tasks that have a reason, the same case in
                // which the reason icon is shown.
                if (item.status == 0&&!TextUtils.isEmpty(item.reason)) {
                    DialogBuilder.Instance().dialogRefused(item.reason);
                }
            }
        });

        GlideHelper.bindUrlTrans(context, goodsImage, item.thum_image, 15, 3);
        taskId.setText(context.getResources().getString(R.string.str_task_id) + item.order_sn);
        // Status 3 is complete, 2 under review, 1 awaiting upload and 0 refused; only status 1
        // shows the submit button.
        switch (item.status) {
            case 3:
                status.setText(context.getResources().getString(R.string.str_complete));
                status.setTextColor(context.getResources().getColor(R.color.color_23D03B));
                status.setBackgroundResource(R.drawable.shape_solid3023d03b_corners5_bg);
                submitUrl.setVisibility(View.GONE);
                reason.setVisibility(View.GONE);
                cdv.setVisibility(View.GONE);
                break;
            case 2:
                status.setText(context.getResources().getString(R.string.str_examine));
                status.setTextColor(context.getResources().getColor(R.color.color_F65261));
                status.setBackgroundResource(R.drawable.shape_solid30f65261_corners5_bg);
                submitUrl.setVisibility(View.GONE);
                reason.setVisibility(View.GONE);
                // A subtime of "0" means nothing has been submitted yet; the same test picks the
                // submit-time text further down.
                if (item.subtime.equals("0")) {
                    cdv.setVisibility(View.GONE);
                } else {//待审核
                    // The countdown is shown only when the presenter reports a positive review
                    // interval.
                    if (presenter.getInterval() > 0) {
                        cdv.setVisibility(View.VISIBLE);
                        // Kept on the view so that the next bind can remove it.
                        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View view) {
                                // The remaining time is recomputed from subtime and the
                                // presenter's interval on every attach, so a row scrolled back
                                // into view does not resume from a stale value.
                                long leftTime = Utils.getTime(Utils.plusDay(presenter.getInterval(), item.subtime));
                                // Zero remaining time hides the countdown instead of starting it.
                                if (leftTime == 0) {
                                    cdv.setVisibility(View.GONE);
                                } else {
                                    cdv.start(leftTime);
                                    for (int i = 0; i < 1000; i++) {
                                        cdv.updateShow(i);
                                    }
                                }
                            }

                            @Override
                            public void onViewDetachedFromWindow(View view) {
                                // Stopping on detach keeps off-screen rows from ticking, and the
                                // next attach restarts from a fresh value.
                                cdv.stop();
                            }
                        };
                        // Without this tag, the removal at the start of the next bind could not
                        // find the listener, and a recycled view would collect listeners for old
                        // tasks.
                        cdv.setTag(R.id.item_tv_task_cdv, listener);
                        cdv.addOnAttachStateChangeListener(listener);
                    }
                }
                break;
            case 1:
                status.setText(context.getResources().getString(R.string.str_upload));
                status.setTextColor(context.getResources().getColor(R.color.color_FC784E));
                status.setBackgroundResource(R.drawable.shape_solid30fc784e_corners5_bg);
                submitUrl.setVisibility(View.VISIBLE);
                reason.setVisibility(View.GONE);
                cdv.setVisibility(View.GONE);
                break;
            case 0:
                status.setText(context.getResources().getString(R.string.str_refuse));
                status.setTextColor(context.getResources().getColor(R.color.color_FF0000));
                status.setBackgroundResource(R.drawable.shape_solid30ff0000_corners5_bg);
                submitUrl.setVisibility(View.GONE);
                if (TextUtils.isEmpty(item.reason)) {
                    reason.setVisibility(View.GONE);
                } else {
                    reason.setVisibility(View.VISIBLE);
                }
                cdv.setVisibility(View.GONE);
                break;
        }
        goodsName.setText(item.goods_name);
        createTime.setText(context.getResources().getString(R.string.str_task_create_time) + item.createtime);
        if (item.subtime.equals("0")) {
            submitTime.setText(context.getResources().getString(R.string.str_wait_submit));
        } else {
            submitTime.setText(context.getResources().getString(R.string.str_task_submit_time) + item.subtime);
        }
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is read from the bound item at click time, and the success text is
                // handed to the clipboard helper.
                Util.copyTextClipboard(item.link_url, context, context.getResources().getString(R.string.str_copy_success));
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty video URLs do nothing. Otherwise the row position is stored first, so the
                // presenter knows which row the following request belongs to.
                if (!TextUtils.isEmpty(item.video_url)) {
                    // getLayoutPosition is read at click time, so it reflects where the row is
                    // then, not where it was at bind time.
                    presenter.setPostion(helper.getLayoutPosition());
                    presenter.requestPermissions(item.video_url);
                }
            }
        });
        submitUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id and position are stored before the dialog opens, so the presenter holds
                // the target task while the dialog runs.
                presenter.setId(item.id);
                presenter.setPostion(helper.getLayoutPosition());
                presenter.submitUrlDialog();
            }
        });
        // The listener is set rather than added, so each bind replaces the previous end listener;
        // when a countdown ends, the presenter is asked to refresh.
        cdv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                presenter.toRefreshData();
            }
        });
    }

}
