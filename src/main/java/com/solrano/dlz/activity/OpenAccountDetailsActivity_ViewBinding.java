/*
 * Binds OpenAccountDetailsActivity's views and its back-button click when constructed, and
 * releases them in unbind. The constructor looks up three required views under the source view and
 * stores them in the activity's fields. It also keeps the clicked view so unbind can later detach
 * its listener. unbind may run only once per binding.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrano.dlz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpenAccountDetailsActivity_ViewBinding implements Unbinder {
    private OpenAccountDetailsActivity target;

    /**
     * Keeps the back view so unbind can remove the click listener that was set on it.
     */
    private View view7f080278;

    @UiThread
    public OpenAccountDetailsActivity_ViewBinding(OpenAccountDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when binding happens.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenAccountDetailsActivity_ViewBinding(final OpenAccountDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.open_account_details_rv = Utils.findRequiredViewAsType(source, R.id.open_account_details_rv, "field 'open_account_details_rv'", RecyclerView.class);
        target.open_account_details_sr = Utils.findRequiredViewAsType(source, R.id.open_account_details_sr, "field 'open_account_details_sr'", SmartRefreshLayout.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.open_account_details_ll_parent, "field 'll_parent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.open_account_details_v_back, "method 'onViewClicked'");
        view7f080278 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenAccountDetailsActivity target = this.target;
        // A second unbind throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.open_account_details_rv = null;
        target.open_account_details_sr = null;
        target.ll_parent = null;

        view7f080278.setOnClickListener(null);
        view7f080278 = null;
    }
}
