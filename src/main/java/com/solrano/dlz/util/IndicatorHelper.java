/*
 * Draws a row of page-indicator dots inside a LinearLayout and resizes them when the selected page
 * changes. The constructor stores the sizes and builds one View per page, with dot 0 selected.
 * switchImg then gives the chosen index the selected size and the activated state, and gives every
 * other dot the unselected size. mViews keeps the dots in the same order as the pages, so
 * switchImg can address them by page index.
 */
package com.solrano.dlz.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.solrano.dlz.activity.R;

import java.util.ArrayList;
import java.util.List;

public class IndicatorHelper {

    private int count;
    private Context mContext;
    private LinearLayout mViewGroup;
    private List<View> mViews;
    private int selectW;
    private int selectH;
    private int unselectW;
    private int unselectH;
    private int leftMargin;
    private int indicatorResId = R.drawable.shape_selector_indicator;

    public IndicatorHelper(Context context, LinearLayout mViewGroup, int count) {
        // Default sizes are 4×4 dp unselected and 12×4 dp selected, with a 10 dp gap between dots.
        this(context, mViewGroup, count, Utils.dip2px(context, 4), Utils.dip2px(context, 4), Utils.dip2px(context, 12), Utils.dip2px(context, 4), Utils.dip2px(context, 10), R.drawable.shape_selector_indicator);
    }

    /**
     * @param context
     * @param mViewGroup    容器
     * @param count         数量
     * @param unselectW        未选中宽度
     * @param unselectH        未选中高度
     * @param selectW       选中宽度
     * @param selectH       选中高度
     * @param leftMargin    左边距
     * @param indicatorResId 背景
     */
    public IndicatorHelper(Context context, LinearLayout mViewGroup, int count, int unselectW, int unselectH, int selectW, int selectH, int leftMargin, int indicatorResId) {
        this.mContext = context;
        this.mViewGroup = mViewGroup;
        this.count = count;
        this.indicatorResId = indicatorResId;
        mViews = new ArrayList<>();
        this.unselectW = unselectW;
        this.unselectH = unselectH;
        this.selectW = selectW;
        this.selectH = selectH;
        this.leftMargin = leftMargin;
        initView();
    }


    private void initView() {
        // A count of zero or less leaves the container untouched and mViews empty.
        if (count <= 0) return;
        if (mViewGroup != null) {
            mViewGroup.removeAllViews();
        }
        // 绘制圆点
        for (int i = 0; i < count; i++) {
            View v = new View(mContext);
            // Adding the view first gives it default LinearLayout.LayoutParams from the parent,
            // which the cast below relies on; this means mViewGroup must not be null whenever
            // count is positive.
            mViewGroup.addView(v);
            mViews.add(v);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
            lp.height =     i == 0 ? selectH : unselectH;
            lp.width =      i == 0 ? selectW : unselectW;
            // The first dot has no left margin so the row starts flush; each later dot is offset
            // by leftMargin.
            lp.setMargins(i == 0 ? 0 : leftMargin, 0, 0, 0);
            v.setLayoutParams(lp);
            v.setBackgroundResource(indicatorResId);
            v.setActivated(i == 0);
        }

    }

    /**
     * 切换图片
     *
     * @param selected 选中的位置
     */
    public void switchImg(int selected) {
        // With the defaults and selected = 2, dot 2 becomes 12×4 dp and activated, while all the
        // others become 4×4 dp. An out-of-range selected leaves every dot unselected.
        for (int i = 0; i < count; i++) {
            View view = mViews.get(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.width    = i == selected ? selectW : unselectW;
            lp.height   = i == selected ? selectH : unselectH;
            view.setLayoutParams(lp);
            view.setActivated(i == selected);
        }
    }

}
