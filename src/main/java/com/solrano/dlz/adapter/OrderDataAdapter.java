/*
 * Binds each order record to a row. convert fills the goods title, paid time, paid amount,
 * commission rate and predicted earning, loads the goods image with GlideHelper, and styles the
 * status badge from tk_status. For each known code the text, text color and background are set
 * together, so the three match.
 */
package com.solrano.dlz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.TBOrderListBean;
import com.solrano.dlz.util.GlideHelper;

import java.util.List;

public class OrderDataAdapter extends BaseQuickAdapter<TBOrderListBean, BaseViewHolder> {

    private Context context;

    public OrderDataAdapter(Context context, int layoutResId, @Nullable List<TBOrderListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, TBOrderListBean item) {
        helper.setText(R.id.order_tv_goods_name, item.item_title);
        TextView paymentTime = helper.getView(R.id.order_tv_payment_time);
        TextView paymentPrice = helper.getView(R.id.order_tv_payment_price);
        TextView commission = helper.getView(R.id.order_tv_commission);
        TextView predict = helper.getView(R.id.order_tv_predict);
        TextView stauts = helper.getView(R.id.order_tv_state);
        // Codes 12, 3, 14 and 13 map to paid, settled, success and invalid labels, and settled and
        // success share the green style. Any other code leaves the badge as it was before.
        switch (item.tk_status) {
            case 12:
                stauts.setText(context.getResources().getString(R.string.str_order_paid));
                stauts.setTextColor(context.getResources().getColor(R.color.color_F65261));
                stauts.setBackgroundResource(R.drawable.shape_solid30f65261_corners5_bg);
                break;
            case 3:
                stauts.setText(context.getResources().getString(R.string.str_order_settled));
                stauts.setTextColor(context.getResources().getColor(R.color.color_23D03B));
                stauts.setBackgroundResource(R.drawable.shape_solid3023d03b_corners5_bg);
                break;
            case 14:
                stauts.setText(context.getResources().getString(R.string.str_order_success));
                stauts.setTextColor(context.getResources().getColor(R.color.color_23D03B));
                stauts.setBackgroundResource(R.drawable.shape_solid3023d03b_corners5_bg);
                break;
            case 13:
                stauts.setText(context.getResources().getString(R.string.str_order_nvalid));
                stauts.setTextColor(context.getResources().getColor(R.color.color_2B2B2B));
                stauts.setBackgroundResource(R.drawable.shape_solid22000000_corners5_bg);
                break;
        }
        // The label resource is joined directly to the raw time string, with no separator added
        // here.
        paymentTime.setText(context.getResources().getString(R.string.str_payment_time)+item.tk_paid_time);
        // Payment price shows the paid amount, predicted earning the commission.
        paymentPrice.setText("￥" + item.alipay_total_price);
        // The rate is shown as given with a percent sign appended, so a rate of 20.00 displays as
        // 20.00%.
        commission.setText(item.tk_total_rate+ "%");
        // Amounts gain a ￥ prefix, so a pub_share_pre_fee of 1.25 reads ￥1.25.
        predict.setText("￥" + item.pub_share_pre_fee);

        ImageView imageView = helper.getView(R.id.order_iv_goods_img);
        GlideHelper.bindUrlTrans(context, imageView, item.item_img, 15, 4);
    }
}
