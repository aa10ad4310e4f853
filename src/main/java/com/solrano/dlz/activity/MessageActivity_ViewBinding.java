/*
 * Binds MessageActivity's list, refresh layout and parent layout by id, and sends taps on the back
 * view to onViewClicked through a debouncing listener. unbind may be called only once. It nulls
 * those fields and detaches the listener from the back view, which is kept in a field for that
 * purpose.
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

@SuppressWarnings("ALL")
public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    private View view2131231329;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        target.msg_rv = Utils.findRequiredViewAsType(source, R.id.msg_rv, "field 'msg_rv'", RecyclerView.class);
        target.msg_sr = Utils.findRequiredViewAsType(source, R.id.msg_sr, "field 'msg_sr'", SmartRefreshLayout.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.msg_ll_parent, "field 'll_parent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.msg_v_back, "method 'onViewClicked'");
        view2131231329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msg_rv = null;
        target.msg_sr = null;
        target.ll_parent = null;

        view2131231329.setOnClickListener(null);
        view2131231329 = null;
    }
}
