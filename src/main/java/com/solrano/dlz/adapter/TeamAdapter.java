/*
 * Binds each team member to a row: registration time, the mobile number in the name view, and the
 * avatar loaded through GlideHelper with the same arguments OpenAccountDetailsAdapter uses for
 * avatars.
 */
package com.solrano.dlz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.TeamBean;
import com.solrano.dlz.util.GlideHelper;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {

    private Context context;

    public TeamAdapter(Context context, int layoutResId, @Nullable List<TeamBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeamBean item) {
        // The name view is filled with mobile; no nickname field is read.
        helper.setText(R.id.team_tv_create_time, item.regtime)
                .setText(R.id.team_tv_nikename, item.mobile);
        ImageView imageView = helper.getView(R.id.team_iv_avatar);
        GlideHelper.bindUrlTrans(context, imageView, item.avatar, 15, 0);
    }
}
