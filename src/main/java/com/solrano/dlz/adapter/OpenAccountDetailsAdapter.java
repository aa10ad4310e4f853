/*
 * Binds each account-opening record to a list row through BaseQuickAdapter. convert fills the
 * phone, time and profit text, picks a membership label from the member code, and loads the avatar
 * into a circular image with GlideHelper. The Context given to the constructor is kept only to
 * read string resources and to hand to GlideHelper.
 */
package com.solrano.dlz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.OpenAccountDetailsListDataBean;
import com.solrano.dlz.util.GlideHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OpenAccountDetailsAdapter extends BaseQuickAdapter<OpenAccountDetailsListDataBean, BaseViewHolder> {

    private Context context;

    public OpenAccountDetailsAdapter(Context context, int layoutResId, @Nullable List<OpenAccountDetailsListDataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OpenAccountDetailsListDataBean item) {
        // Profit gets a leading plus and a space, so a profit of 3.5 shows as "+ 3.5".
        helper.setText(R.id.open_account_details_tv_phone, item.mobile)
                .setText(R.id.open_account_details_tv_time, item.create_time)
                .setText(R.id.open_account_details_tv_price, "+ " + item.profit);
        TextView tvType = helper.getView(R.id.open_account_details_tv_type);
        CircleImageView circleImageView = helper.getView(R.id.open_account_details_iv_avatar);
        // Codes 1, 2 and 3 pick the three membership labels; any other code sets no text, so the
        // label keeps whatever it held before.
        switch (item.member) {
            case 1:
                tvType.setText(context.getResources().getString(R.string.str_open_account_details_svip));
                break;
            case 2:
                tvType.setText(context.getResources().getString(R.string.str_open_account_details_dvip));
                break;
            case 3:
                tvType.setText(context.getResources().getString(R.string.str_open_account_details_chuangye));
                break;

        }
        GlideHelper.bindUrlTrans(context, circleImageView, item.avatar, 15, 0);
    }
}
