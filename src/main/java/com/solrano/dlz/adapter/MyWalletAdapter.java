/*
 * Binds wallet record rows with the time, the price with a plus sign, and a third line chosen by
 * the presenter's type. Type 1 shows an invite line around a masked phone number, type 2 an order
 * number, and any other type leaves that line unset.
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
import com.solrano.dlz.bean.WalletRecordListBean;
import com.solrano.dlz.presenter.MyWalletPresenter;

import java.util.List;

public class MyWalletAdapter extends BaseQuickAdapter<WalletRecordListBean, BaseViewHolder> {

    private Context context;
    /**
     * Read on every bind, so rows follow whatever type the presenter holds at that moment.
     */
    private MyWalletPresenter presenter;

    public MyWalletAdapter(Context context, int layoutResId, @Nullable List<WalletRecordListBean> data, MyWalletPresenter presenter) {
        super(layoutResId, data);
        this.context = context;
        this.presenter = presenter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, WalletRecordListBean item) {
        helper.setText(R.id.wallet_record_tv_time, item.createtime);
        helper.setText(R.id.wallet_record_tv_price, "+" + item.price);

        TextView tv_number = helper.getView(R.id.wallet_record_tv_number);
        if (presenter.getType() == 1) {
            // mask digits 4-7 of the phone number
            String phone = item.mobile.substring(0, 3) + "****" + item.mobile.substring(7);
            tv_number.setText(context.getString(R.string.str_invite) + phone + context.getString(R.string.str_added));
        } else if (presenter.getType() == 2) {
            tv_number.setText(context.getString(R.string.str_order_no) + item.order_sn);
        }
    }
}
