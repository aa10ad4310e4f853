/*
 * Supplies the pages of a ViewPager that offers VIP plans, one page per entry in the list.
 * instantiateItem inflates a fresh page, fills it from the bean at that position, adds it to the
 * container and returns the view itself as the page key. Because of that, isViewFromObject
 * compares by identity and destroyItem casts the key back to a View to remove it. Page 0 is
 * dressed as the SVIP plan and page 1 as the diamond plan.
 */
package com.solrano.dlz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.VipListDataBean;
import com.solrano.dlz.view.DialogBuilder;

import java.util.List;

public class OpenVIPVpAdapter extends PagerAdapter {

    private Context context;
    private List<VipListDataBean> list;

    public OpenVIPVpAdapter(List<VipListDataBean> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return list == null ? 0 : list.size();
    }

    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        VipListDataBean bean = list.get(position);
        View view = View.inflate(context, R.layout.item_vp_open_vip, null);
        TextView venueVipType = view.findViewById(R.id.item_tv_vip_type);
        TextView openVipTxt1 = view.findViewById(R.id.open_vip_tv_txt1);
        TextView openVipTxt2 = view.findViewById(R.id.open_vip_tv_txt2);
        TextView currentPrice = view.findViewById(R.id.vip_tv_current_price);
        TextView costPrice = view.findViewById(R.id.vip_tv_cost_price);
        TextView openVipType = view.findViewById(R.id.item_tv_open_vip_type);
        View openBtn = view.findViewById(R.id.open_vip_v_open_btn);
        // Plan titles come from the position, not from the bean, so pages after index 1 get only
        // prices and the button.
        if (position == 0) {
            venueVipType.setText(context.getResources().getString(R.string.str_svip));
            openVipType.setText(context.getResources().getString(R.string.str_open_svip));
            // Only video_num is read from the bean for this line; the rest of the text is fixed
            // for each plan.
            openVipTxt1.setText("一天可领取一个视频/共"+bean.video_num+"个视频");
            openVipTxt2.setText(context.getResources().getString(R.string.str_svip_quanyi_desc));
        } else if (position == 1) {
            venueVipType.setText(context.getResources().getString(R.string.str_diamond_vip));
            openVipType.setText(context.getResources().getString(R.string.str_open_diamond_vip));
            openVipTxt1.setText("一天可领取两个视频/共"+bean.video_num+"个视频");
            openVipTxt2.setText(context.getResources().getString(R.string.str_diamond_vip_quanyi_desc));
        }
        currentPrice.setText("￥" + bean.now_price);
        costPrice.setText("￥" + bean.cost_price);
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the
        // original price is drawn crossed out.
        costPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every page's button opens the same tips dialog; the page's plan is not passed
                // on.
                DialogBuilder.Instance().dialogOpenVipTips();
            }
        });
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
