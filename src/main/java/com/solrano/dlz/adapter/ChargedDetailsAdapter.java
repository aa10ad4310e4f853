/*
 * Binds each charge detail row with the creation time, the member's mobile number behind a fixed
 * label, and the total with a leading minus sign, so a total of 30 shows as -30.
 */
package com.solrano.dlz.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.ChargedDetailsListDataBean;

import java.util.List;

public class ChargedDetailsAdapter extends BaseQuickAdapter<ChargedDetailsListDataBean, BaseViewHolder> {

    public ChargedDetailsAdapter(int layoutResId, @Nullable List<ChargedDetailsListDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChargedDetailsListDataBean item) {
        // Values are concatenated as they are, so a null mobile or total would appear as the text
        // null.
        helper.setText(R.id.charged_details_tv_time, item.create_time)
                .setText(R.id.charged_details_tv_phone, "会员手机号：" + item.mobile)
                .setText(R.id.charged_details_tv_price, "-" + item.total);
    }
}
