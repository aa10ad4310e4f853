/*
 * Binds each recharge record to a row: the time, the amount with a plus sign, a transaction-number
 * line, and a status badge whose text, color and background are chosen from the status code. The
 * badge colors and background drawables are the same resources that OrderDataAdapter and
 * TaskAdapter use for their status badges.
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
import com.solrano.dlz.bean.RechargeRecodeDataBean;

import java.util.List;

public class RechargeRecodeAdapter extends BaseQuickAdapter<RechargeRecodeDataBean, BaseViewHolder> {

    private Context context;

    public RechargeRecodeAdapter(Context context, int layoutResId, @Nullable List<RechargeRecodeDataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechargeRecodeDataBean item) {
        // The amount is prefixed with "+" and no space, so 100 shows as +100.
        helper.setText(R.id.recharge_record_tv_time, item.createtime)
                .setText(R.id.recharge_record_tv_price, "+" + item.amount);
        TextView status = helper.getView(R.id.recharge_record_tv_stauts);
        TextView number = helper.getView(R.id.recharge_record_tv_number);
        // The transaction-number label resource and the number are joined directly.
        number.setText(context.getString(R.string.str_transaction_no) + item.numbers);
        // Codes 0, 1 and 2 map to pending, complete and refused, each with its own color and
        // background drawable. Any other code changes nothing on the badge.
        switch (item.status) {
            case 0:
                status.setText(context.getResources().getString(R.string.str_handle));
                status.setTextColor(context.getResources().getColor(R.color.color_F65261));
                status.setBackgroundResource(R.drawable.shape_solid30f65261_corners5_bg);
                break;
            case 1:
                status.setText(context.getResources().getString(R.string.str_complete));
                status.setTextColor(context.getResources().getColor(R.color.color_23D03B));
                status.setBackgroundResource(R.drawable.shape_solid3023d03b_corners5_bg);
                break;
            case 2:
                status.setText(context.getResources().getString(R.string.str_refuse));
                status.setTextColor(context.getResources().getColor(R.color.color_FF0000));
                status.setBackgroundResource(R.drawable.shape_solid30ff0000_corners5_bg);
                break;
        }
    }
}
