/*
 * Binds home category tabs, each with a name and a description. show_line marks the highlighted
 * tab, which gets the accent color on both texts and a visible underline, while other tabs get the
 * plain color and an invisible one. Which tab is highlighted is read from the beans, not kept in
 * this adapter, and clicks on each tab's container go to the owner's child-click listener.
 */
package com.solrano.dlz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.HomeClassifyListBean;

import java.util.List;

public class HomeClassifyAdapter extends BaseQuickAdapter<HomeClassifyListBean, BaseViewHolder> {

    /**
     * Only the three-argument constructor sets this, and convert needs it for every color lookup.
     */
    private Context context;

    public HomeClassifyAdapter(Context context, int layoutResId, @Nullable List<HomeClassifyListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public HomeClassifyAdapter(@Nullable List<HomeClassifyListBean> data) {
        super(data);
    }

    public HomeClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeClassifyListBean item) {
        helper.addOnClickListener(R.id.item_v_home_class);
        TextView tv_name = helper.getView(R.id.item_tv_home_class_name);
        TextView tv_depiction = helper.getView(R.id.item_tv_home_class_depiction);
        View v_line = helper.getView(R.id.item_v_home_class_line);
        tv_name.setText(item.cat_name);
        tv_depiction.setText(item.cat_depiction);

        if (item.show_line) {
            tv_name.setTextColor(context.getResources().getColor(R.color.color_F65261));
            tv_depiction.setTextColor(context.getResources().getColor(R.color.color_F65261));
            v_line.setVisibility(View.VISIBLE);
        } else {
            tv_name.setTextColor(context.getResources().getColor(R.color.color_2B2B2B));
            tv_depiction.setTextColor(context.getResources().getColor(R.color.color_2B2B2B));
            // INVISIBLE keeps the underline's space, so highlighted and plain tabs lay out the
            // same.
            v_line.setVisibility(View.INVISIBLE);
        }
    }
}
