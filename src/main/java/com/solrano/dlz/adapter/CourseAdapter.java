/*
 * Binds course rows with the title, speaker, theme, play count and cover image, and shows the
 * play-length label only for type 1 courses. Row clicks are registered as child clicks for the
 * owning screen.
 */
package com.solrano.dlz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.CourseListBean;
import com.solrano.dlz.util.GlideHelper;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseListBean, BaseViewHolder> {

    /**
     * Set only by the three-argument constructor; the other two constructors leave it null.
     */
    private Context context;

    public CourseAdapter(Context context, int layoutResId, @Nullable List<CourseListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public CourseAdapter(@Nullable List<CourseListBean> data) {
        super(data);
    }

    public CourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseListBean item) {
        helper.addOnClickListener(R.id.course_rl_item);
        helper.setText(R.id.item_tv_course_title, item.title)
                .setText(R.id.item_tv_course_content, item.speaker)
                .setText(R.id.item_tv_course_theme, item.theme)
                .setText(R.id.item_tv_course_browse, item.play_num);

        TextView tv_time = helper.getView(R.id.item_tv_course_time);

        // Type 1 shows play_length; every other type hides the label, which also resets the
        // visibility on a reused row.
        if (item.type == 1) {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(item.play_length);

        } else {
            tv_time.setVisibility(View.GONE);
        }
        ImageView iv_pic = helper.getView(R.id.item_iv_course_pic);
        GlideHelper.bindUrlTrans(context, iv_pic, item.coverimage, 15, 4);
    }
}
