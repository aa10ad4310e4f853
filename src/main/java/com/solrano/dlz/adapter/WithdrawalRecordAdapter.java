/*
 * Binds each WithdrawalRecordListBean to a row through BaseQuickAdapter's convert callback. It
 * fills in time, price and a transaction number built from a string resource plus order_sn. Status
 * 0, 1 and 2 each pick their own label, text colour and background. Only status 2 shows the reason
 * icon, and only then does a tap on the status layout ask the presenter to show item.reason. The
 * context and presenter come from the constructor and are shared by every row.
 */
package com.solrano.dlz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.WithdrawalRecordListBean;
import com.solrano.dlz.presenter.WithdrawalRecordPresenter;
import com.solrano.dlz.presenter.iview.IWithdrawalRecordView;

import java.util.List;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawalRecordListBean, BaseViewHolder> {
    private Context context;
    private WithdrawalRecordPresenter<IWithdrawalRecordView> presenter;

    /**
     * The context resolves the strings, colours and transaction-number prefix. The presenter
     * receives the reason-dialog requests from rows.
     */
    public WithdrawalRecordAdapter(Context context, int layoutResId, @Nullable List<WithdrawalRecordListBean> data, WithdrawalRecordPresenter<IWithdrawalRecordView> presenter) {
        super(layoutResId, data);
        this.context = context;
        this.presenter = presenter;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, final WithdrawalRecordListBean item) {
        helper.setText(R.id.withdrawal_record_tv_time, item.createtime)
                .setText(R.id.withdrawal_record_tv_price, item.price);

        LinearLayout llStatus = helper.getView(R.id.withdrawal_record_ll_stauts);
        TextView tvStatus = helper.getView(R.id.withdrawal_record_tv_stauts);
        ImageView ivReason = helper.getView(R.id.withdrawal_record_iv_reason);
        TextView tvNumber = helper.getView(R.id.withdrawal_record_tv_number);

        // The localized prefix is joined directly to the order number, so a prefix of "No." and
        // order_sn "A123" give "No.A123".
        tvNumber.setText(context.getString(R.string.str_transaction_no) + item.order_sn);

        if (item.status == 0) {//审核中
            tvStatus.setText(context.getResources().getString(R.string.str_examine));
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_F65261));
            tvStatus.setBackgroundResource(R.drawable.shape_solid30f65261_corners5_bg);
        } else if (item.status == 1) {//审核完成
            tvStatus.setText(context.getResources().getString(R.string.str_complete));
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_23D03B));
            tvStatus.setBackgroundResource(R.drawable.shape_solid3023d03b_corners5_bg);
        } else if (item.status == 2) {//审核拒绝
            tvStatus.setText(context.getResources().getString(R.string.str_refuse));
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_FF0000));
            tvStatus.setBackgroundResource(R.drawable.shape_solid30ff0000_corners5_bg);
        }

        // Visibility is set on every bind because row views are reused, so a row that last showed
        // a refused record must hide the icon again.
        ivReason.setVisibility(item.status == 2 ? View.VISIBLE : View.GONE);
        // Each bind replaces the previous listener with one that captures this row's item, so a
        // tap acts on the record now shown.
        llStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.status == 2) {//审核拒绝
                    presenter.showReasonDialog(item.reason);
                }
            }
        });
    }


}
