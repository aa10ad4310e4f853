/*
 * Wires the fragment's bound view fields and the two tab click handlers from the inflated layout,
 * and clears them again on unbind. The constructor looks up each required view by id and assigns
 * it straight into the fragment's fields, then attaches debouncing click listeners to both tab
 * containers that forward to onViewClicked. The two clickable views are kept in fields so unbind
 * can detach their listeners. unbind can succeed once; the target reference doubles as the "still
 * bound" flag.
 */
package com.solrano.dlz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MomentsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private MomentsFragment target;

    /**
     * Kept only so unbind can remove the click listener set on each tab container.
     */
    private View view2131231309;
    private View view2131231310;

    @UiThread
    public MomentsFragment_ViewBinding(final MomentsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.tv_business = Utils.findRequiredViewAsType(source, R.id.moments_tv_business, "field 'tv_business'", TextView.class);
        target.v_business_line = Utils.findRequiredView(source, R.id.moments_v_business_line, "field 'v_business_line'");
        target.tv_talent = Utils.findRequiredViewAsType(source, R.id.moments_tv_talent, "field 'tv_talent'", TextView.class);
        target.v_talent_line = Utils.findRequiredView(source, R.id.moments_v_talent_line, "field 'v_talent_line'");
        target.iv_banner = Utils.findRequiredViewAsType(source, R.id.moments_iv_banner, "field 'iv_banner'", ImageView.class);
        target.moments_rv = Utils.findRequiredViewAsType(source, R.id.moments_rv, "field 'moments_rv'", RecyclerView.class);
        target.moments_sr = Utils.findRequiredViewAsType(source, R.id.moments_sr, "field 'moments_sr'", SmartRefreshLayout.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.moments_ll_parent, "field 'll_parent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.moments_rl_business_materials, "method 'onViewClicked'");
        view2131231309 = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled, so one tap triggers one refetch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.moments_rl_talent_material, "method 'onViewClicked'");
        view2131231310 = view;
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
        MomentsFragment target = this.target;
        // A second unbind call throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_business = null;
        target.v_business_line = null;
        target.tv_talent = null;
        target.v_talent_line = null;
        target.iv_banner = null;
        target.moments_rv = null;
        target.moments_sr = null;
        target.ll_parent = null;

        // Detaching the listeners drops the anonymous listeners' hold on the fragment once the
        // bindings are cleared.
        view2131231309.setOnClickListener(null);
        view2131231309 = null;
        view2131231310.setOnClickListener(null);
        view2131231310 = null;
    }
}
