/*
 * Connects MainActivity's ButterKnife-annotated fields and click handler to the views under a
 * given root, and undoes that on unbind. The constructor finds each of the ten tab icons and
 * labels by id and writes it into the activity's fields. It then finds the five tab containers and
 * gives each a debouncing listener that forwards the tapped view to onViewClicked. The containers
 * are kept in fields so that unbind can detach their listeners; unbind clears everything and may
 * be called only once.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;

@SuppressWarnings("ALL")
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the binding as already
     * released.
     */
    private MainActivity target;

    /**
     * Tab containers are held here so that unbind can remove their click listeners.
     */
    private View view2131231161;

    private View view2131231159;

    private View view2131231160;

    private View view2131231162;

    private View view2131231163;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Binds against the window's decor view, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if no view has this id or the view has another type. The
        // string names the field in that error.
        target.iv_home = Utils.findRequiredViewAsType(source, R.id.main_iv_home, "field 'iv_home'", ImageView.class);
        target.tv_home = Utils.findRequiredViewAsType(source, R.id.main_tv_home, "field 'tv_home'", TextView.class);
        target.iv_data = Utils.findRequiredViewAsType(source, R.id.main_iv_data, "field 'iv_data'", ImageView.class);
        target.tv_data = Utils.findRequiredViewAsType(source, R.id.main_tv_data, "field 'tv_data'", TextView.class);
        target.iv_course = Utils.findRequiredViewAsType(source, R.id.main_iv_course, "field 'iv_course'", ImageView.class);
        target.tv_course = Utils.findRequiredViewAsType(source, R.id.main_tv_course, "field 'tv_course'", TextView.class);
        target.iv_mine = Utils.findRequiredViewAsType(source, R.id.main_iv_mine, "field 'iv_mine'", ImageView.class);
        target.tv_mine = Utils.findRequiredViewAsType(source, R.id.main_tv_mine, "field 'tv_mine'", TextView.class);
        target.iv_moments = Utils.findRequiredViewAsType(source, R.id.main_iv_moments, "field 'iv_moments'", ImageView.class);
        target.tv_moments = Utils.findRequiredViewAsType(source, R.id.main_tv_moments, "field 'tv_moments'", TextView.class);
        // Each tab container passes itself as p0 to onViewClicked, which tells the tabs apart by
        // view id. The debouncing listener drops repeated clicks that arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.main_ll_home, "method 'onViewClicked'");
        view2131231161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_ll_course, "method 'onViewClicked'");
        view2131231159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_ll_data, "method 'onViewClicked'");
        view2131231160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_ll_mine, "method 'onViewClicked'");
        view2131231162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_ll_moments, "method 'onViewClicked'");
        view2131231163 = view;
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
        MainActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so it no longer holds the released views.
        target.iv_home = null;
        target.tv_home = null;
        target.iv_data = null;
        target.tv_data = null;
        target.iv_course = null;
        target.tv_course = null;
        target.iv_mine = null;
        target.tv_mine = null;
        target.iv_moments = null;
        target.tv_moments = null;

        // Each listener is removed from its container before the reference is dropped, so the
        // containers no longer point at the activity.
        view2131231161.setOnClickListener(null);
        view2131231161 = null;
        view2131231159.setOnClickListener(null);
        view2131231159 = null;
        view2131231160.setOnClickListener(null);
        view2131231160 = null;
        view2131231162.setOnClickListener(null);
        view2131231162 = null;
        view2131231163.setOnClickListener(null);
        view2131231163 = null;
    }
}
