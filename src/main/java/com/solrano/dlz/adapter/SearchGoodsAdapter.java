/*
 * Binds search results to rows. convert registers a child click on the row, fills the price,
 * predicted earning and commission text, loads the thumbnail, and writes the goods name through
 * Utils.findSearch using the main color and the presenter's current key. For platform codes 1 and
 * 2, the name is first passed through Utils.setText with a platform icon resource. The presenter's
 * key is read on every bind, so a changed key shows up as rows are rebound.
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
import com.solrano.dlz.bean.SearchGoodsListBean;
import com.solrano.dlz.presenter.SearchGoodsPresenter;
import com.solrano.dlz.util.GlideHelper;
import com.solrano.dlz.util.Utils;

import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<SearchGoodsListBean, BaseViewHolder> {

    private Context context;
    private SearchGoodsPresenter presenter;

    public SearchGoodsAdapter(Context context, int layoutResId, @Nullable List<SearchGoodsListBean> data, SearchGoodsPresenter presenter) {
        super(layoutResId, data);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchGoodsListBean item) {
        // Clicks on this view go to the adapter's item-child click listener, which the owning
        // screen sets in order to react.
        helper.addOnClickListener(R.id.search_rv_item);
        helper.setText(R.id.item_tv_search_after_coupons, "￥" + item.now_price)
                .setText(R.id.item_tv_search_pre_earning, context.getResources().getString(R.string.str_home_yuzhuan) + "￥" + item.commission_price)
                .setText(R.id.item_tv_search_commis, context.getResources().getString(R.string.str_home_yongjin) + item.commission_rate);
        ImageView imageView = helper.getView(R.id.item_iv_search_goods_pic);
        GlideHelper.bindUrlTrans(context, imageView, item.thum_image, 15, 3);
        TextView goodsName = helper.getView(R.id.item_tv_search_goods_name);
        // Any platform code other than 0, 1 or 2 sets no name, so the previous text stays.
        switch (item.platform) {
            case 0:
                goodsName.setText(Utils.findSearch(context.getResources().getColor(R.color.mainColor), item.goods_name, presenter.getKey()));
                break;
            case 1:
                goodsName.setText(Utils.findSearch(context.getResources().getColor(R.color.mainColor), Utils.setText(context, item.goods_name, R.mipmap.img_home_taobao_icon), presenter.getKey()));
                break;
            case 2:
                goodsName.setText(Utils.findSearch(context.getResources().getColor(R.color.mainColor), Utils.setText(context, item.goods_name, R.mipmap.img_home_tmall_icon), presenter.getKey()));
                break;
        }
        TextView txt_coupons = helper.getView(R.id.item_tv_search_coupons_txt);
        // setPadding takes pixels, so these values do not scale with screen density.
        txt_coupons.setPadding(10, 2, 10, 2);
    }
}
