package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;
import com.solrano.dlz.view.CircleProgressBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds TaskActivity's tab labels, underlines, list, refresh layout and progress bar from a root
 * view, and sends clicks from back and the five tab rows to its onViewClicked. The six clickable
 * views are kept in fields so unbind can detach their listeners and null the activity's fields.
 * The constructor runs once, and unbind may run only once, after it.
 */
public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings were already released.
   */
  private TaskActivity target;

  /**
   * Each of these holds one clickable view so unbind can remove its listener.
   */
  private View view2131231605;

  private View view2131231592;

  private View view2131231596;

  private View view2131231594;

  private View view2131231595;

  private View view2131231593;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // Looks views up under the window's decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that message.
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.task_tv_all, "field 'tv_all'", TextView.class);
    // The underline fields are plain Views, so no type cast is needed.
    target.v_all_line = Utils.findRequiredView(source, R.id.task_v_all_line, "field 'v_all_line'");
    target.tv_upload = Utils.findRequiredViewAsType(source, R.id.task_tv_upload, "field 'tv_upload'", TextView.class);
    target.v_upload_line = Utils.findRequiredView(source, R.id.task_v_upload_line, "field 'v_upload_line'");
    target.tv_examine = Utils.findRequiredViewAsType(source, R.id.task_tv_examine, "field 'tv_examine'", TextView.class);
    target.v_examine_line = Utils.findRequiredView(source, R.id.task_v_examine_line, "field 'v_examine_line'");
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.task_tv_refuse, "field 'tv_refuse'", TextView.class);
    target.v_refuse_line = Utils.findRequiredView(source, R.id.task_v_refuse_line, "field 'v_refuse_line'");
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.task_tv_complete, "field 'tv_complete'", TextView.class);
    target.v_complete_line = Utils.findRequiredView(source, R.id.task_v_complete_line, "field 'v_complete_line'");
    target.task_rv = Utils.findRequiredViewAsType(source, R.id.task_rv, "field 'task_rv'", RecyclerView.class);
    target.task_sr = Utils.findRequiredViewAsType(source, R.id.task_sr, "field 'task_sr'", SmartRefreshLayout.class);
    // Checked against CircleProgressBarView, the type TaskActivity's progress methods use.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.task_progress_bar, "field 'progress_bar'", CircleProgressBarView.class);
    // Back is bound only for clicks; no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.task_v_back, "method 'onViewClicked'");
    view2131231605 = view;
    // The debouncing listener ignores rapid repeated taps and forwards the rest to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab click listeners go on the row views, while the label and underline views above only
    // fill fields used for styling.
    view = Utils.findRequiredView(source, R.id.task_rl_all, "method 'onViewClicked'");
    view2131231592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_rl_upload, "method 'onViewClicked'");
    view2131231596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_rl_examine, "method 'onViewClicked'");
    view2131231594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_rl_refuse, "method 'onViewClicked'");
    view2131231595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_rl_complete, "method 'onViewClicked'");
    view2131231593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind throws here before anything is cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.tv_all = null;
    target.v_all_line = null;
    target.tv_upload = null;
    target.v_upload_line = null;
    target.tv_examine = null;
    target.v_examine_line = null;
    target.tv_refuse = null;
    target.v_refuse_line = null;
    target.tv_complete = null;
    target.v_complete_line = null;
    target.task_rv = null;
    target.task_sr = null;
    target.progress_bar = null;

    // Removing each listener drops its captured reference to the activity.
    view2131231605.setOnClickListener(null);
    view2131231605 = null;
    view2131231592.setOnClickListener(null);
    view2131231592 = null;
    view2131231596.setOnClickListener(null);
    view2131231596 = null;
    view2131231594.setOnClickListener(null);
    view2131231594 = null;
    view2131231595.setOnClickListener(null);
    view2131231595 = null;
    view2131231593.setOnClickListener(null);
    view2131231593 = null;
  }
}
