/*
 * Binds product cards with the price after coupon, the video stock, the estimated earning, the
 * commission rate, a thumbnail, and a name that may carry a platform icon. Card clicks are
 * registered as child clicks for the owning screen.
 */
package com.solrano.dlz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.HomeGoodsListBean;
import com.solrano.dlz.util.GlideHelper;
import com.solrano.dlz.util.Utils;

import java.util.List;

public class HomeGoodsListAdapter extends BaseQuickAdapter<HomeGoodsListBean, BaseViewHolder> {

    private Context context;

    public HomeGoodsListAdapter(Context context, int layoutResId, @Nullable List<HomeGoodsListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeGoodsListBean item) {
        helper.addOnClickListener(R.id.home_rv_item);
        // Prices get a ￥ prefix, and the earning and commission lines prepend string resources, so
        // a commission_price of 5 shows as the earning label followed by ￥5.
        helper.setText(R.id.item_tv_home_after_coupons, "￥" + item.now_price)
                .setText(R.id.item_tv_home_video_count, item.video_stock)
                .setText(R.id.item_tv_home_pre_earning, context.getResources().getString(R.string.str_home_yuzhuan) + "￥" + item.commission_price)
                .setText(R.id.item_tv_home_commis, context.getResources().getString(R.string.str_home_yongjin) + item.commission_rate);

        ImageView iv_pic = helper.getView(R.id.item_iv_home_goods_pic);
        TextView tv_name = helper.getView(R.id.item_tv_home_goods_name);

        // Platform 0 shows the bare name; 1 and 2 pass it through Utils.setText with different
        // icon resources; for any other value the name is not set here.
        if (item.platform == 0) {
            tv_name.setText(item.goods_name);
        } else if (item.platform == 1) {
            tv_name.setText(Utils.setText(context, item.goods_name, R.mipmap.img_home_taobao_icon));
        } else if (item.platform == 2) {
            tv_name.setText(Utils.setText(context, item.goods_name, R.mipmap.img_home_tmall_icon));
        }
        GlideHelper.bindUrlTrans(context, iv_pic, item.thum_image, 15, 3);
    }
}
