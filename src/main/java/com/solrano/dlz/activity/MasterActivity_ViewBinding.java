/*
 * Wires MasterActivity's text view and its three clickable views to the activity through
 * ButterKnife, and releases them on unbind. The open-VIP view serves two roles: it is looked up
 * once, stored in tv_open_vip, and also given a click listener. Each listener is a debouncing
 * listener that forwards the view to onViewClicked. The views are held in fields so that unbind
 * can detach them.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;

@SuppressWarnings("ALL")
public class MasterActivity_ViewBinding implements Unbinder {
    private MasterActivity target;

    private View view2131231170;

    private View view2131231172;

    private View view2131231171;

    @UiThread
    public MasterActivity_ViewBinding(MasterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MasterActivity_ViewBinding(final MasterActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the error for a missing view
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.master_tv_open_vip, "field 'tv_open_vip' and method 'onViewClicked'");
        // castView checks that the view found is a TextView before it is stored.
        target.tv_open_vip = Utils.castView(view, R.id.master_tv_open_vip, "field 'tv_open_vip'", TextView.class);
        view2131231170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.master_v_back, "method 'onViewClicked'");
        view2131231172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.master_tv_service, "method 'onViewClicked'");
        view2131231171 = view;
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
        MasterActivity target = this.target;
        // Throws on a second call instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_open_vip = null;

        // Each listener is removed before its reference is dropped.
        view2131231170.setOnClickListener(null);
        view2131231170 = null;
        view2131231172.setOnClickListener(null);
        view2131231172 = null;
        view2131231171.setOnClickListener(null);
        view2131231171 = null;
    }
}
