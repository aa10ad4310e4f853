/*
 * Fills each row of a list of linked accounts with the nickname, the avatar and a status label
 * whose text and color depend on oauth_state. Clicks on the row container are registered with the
 * base adapter, so the owner's item-child click listener receives them.
 */
package com.solrano.dlz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.TiktokDataBean;
import com.solrano.dlz.util.GlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BingTiktokAdapter extends BaseQuickAdapter<TiktokDataBean, BaseViewHolder> {

    /**
     * Used for string, color and image lookups in convert; the only constructor sets it.
     */
    private Context context;

    public BingTiktokAdapter(Context context, int layoutResId, @Nullable List<TiktokDataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, TiktokDataBean data) {
        helper.addOnClickListener(R.id.tiktok_rl_list_item);
        helper.setText(R.id.tiktok_tv_nikename, data.nickname);

        CircleImageView iv_avatar = helper.getView(R.id.tiktok_iv_avatar);
        TextView tv_status = helper.getView(R.id.tiktok_tv_stuats);

        // States 1 to 4 each select one string resource and one color resource; for any other
        // value this method leaves the status text and color as they are.
        if (data.oauth_state == 1) {
            tv_status.setText(context.getResources().getString(R.string.str_tiktok_passed));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_23D03B));
        } else if (data.oauth_state == 2) {
            tv_status.setText(context.getResources().getString(R.string.str_tiktok_fail));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_FF275A));
        } else if (data.oauth_state == 3) {
            tv_status.setText(context.getResources().getString(R.string.str_tiktok_in_review));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_FB9036));
        } else if (data.oauth_state == 4) {
            tv_status.setText(context.getResources().getString(R.string.str_tiktok_invalid));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_969393));
        }
        GlideHelper.bindUrlTrans(context, iv_avatar, data.avatar, 15, 0);
    }
}
