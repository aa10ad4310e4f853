/*
 * Connects BingTiktokActivity's annotated fields and its onViewClicked handler to the views of a
 * layout. The constructor finds each required view by id, casts it to the field's type and assigns
 * it. It also attaches a DebouncingOnClickListener to each of the five clickable views, which
 * forwards the click to onViewClicked. Those clickable views are kept in fields so that unbind can
 * detach them. unbind works once: it drops the target, nulls every bound field and removes each
 * listener.
 */
package com.solrano.dlz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class BingTiktokActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private BingTiktokActivity target;

    /**
     * Kept only for unbind. Back, bind and bind-tips have no matching field in the activity and
     * are wired only for clicks.
     */
    private View viewVAdd;
    private View viewVBack;
    private View viewTvUpdate;
    private View viewTvBind;
    private View viewTvBindTips;

    @UiThread
    public BingTiktokActivity_ViewBinding(BingTiktokActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BingTiktokActivity_ViewBinding(final BingTiktokActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so the same reference can be cast into a field and also
        // stored for unbinding.
        View view;
        // A missing id makes the lookup throw, and the quoted description names the field in that
        // error.
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.tiktok_iv_icon, "field 'iv_icon'", CircleImageView.class);
        target.tv_state_txt = Utils.findRequiredViewAsType(source, R.id.tiktok_tv_state_txt, "field 'tv_state_txt'", TextView.class);
        target.tv_nike = Utils.findRequiredViewAsType(source, R.id.tiktok_tv_nike, "field 'tv_nike'", TextView.class);
        target.tv_link = Utils.findRequiredViewAsType(source, R.id.tiktok_tv_link, "field 'tv_link'", TextView.class);
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.tiktok_ll_data, "field 'll_data'", LinearLayout.class);
        target.et_input_name = Utils.findRequiredViewAsType(source, R.id.tiktok_et_input_name, "field 'et_input_name'", EditText.class);
        target.cl_input = Utils.findRequiredViewAsType(source, R.id.tiktok_cl_input, "field 'cl_input'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tiktok_tv_update, "field 'tv_update' and method 'onViewClicked'");
        target.tv_update = Utils.castView(view, R.id.tiktok_tv_update, "field 'tv_update'", TextView.class);
        viewTvUpdate = view;
        // Debouncing ignores a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_list = Utils.findRequiredViewAsType(source, R.id.tiktok_ll_list, "field 'll_list'", LinearLayout.class);
        target.tiktok_sr = Utils.findRequiredViewAsType(source, R.id.tiktok_sr, "field 'tiktok_sr'", SmartRefreshLayout.class);
        target.tiktok_rv = Utils.findRequiredViewAsType(source, R.id.tiktok_rv, "field 'tiktok_rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bind_v_add, "field 'v_add' and method 'onViewClicked'");
        // v_add is declared as a plain View, so it is assigned without a cast.
        target.v_add = view;
        viewVAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.bind_iv_add, "field 'iv_add'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bind_v_back, "method 'onViewClicked'");
        viewVBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tiktok_tv_bind, "method 'onViewClicked'");
        viewTvBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tiktok_tv_bind_tips, "method 'onViewClicked'");
        viewTvBindTips = view;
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
        BingTiktokActivity target = this.target;
        // The target is cleared first, so a repeated call throws before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_icon = null;
        target.tv_state_txt = null;
        target.tv_nike = null;
        target.tv_link = null;
        target.ll_data = null;
        target.et_input_name = null;
        target.cl_input = null;
        target.tv_update = null;
        target.ll_list = null;
        target.tiktok_sr = null;
        target.tiktok_rv = null;
        target.v_add = null;
        target.iv_add = null;

        // Removing the listeners stops these views from calling into the activity after unbinding.
        viewTvUpdate.setOnClickListener(null);
        viewTvUpdate = null;
        viewVAdd.setOnClickListener(null);
        viewVAdd = null;
        viewVBack.setOnClickListener(null);
        viewVBack = null;
        viewTvBind.setOnClickListener(null);
        viewTvBind = null;
        viewTvBindTips.setOnClickListener(null);
        viewTvBindTips = null;
    }
}
