/*
 * Binds course category tabs. Each name is drawn in the main color with its underline visible when
 * show_line is set, and in another color with the underline invisible otherwise.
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
import com.solrano.dlz.bean.CourseClassifyListBean;

import java.util.List;

public class CourseClassifyAdapter extends BaseQuickAdapter<CourseClassifyListBean, BaseViewHolder> {

    private Context context;

    public CourseClassifyAdapter(Context context, int layoutResId, @Nullable List<CourseClassifyListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseClassifyListBean item) {
        helper.addOnClickListener(R.id.course_classify_ll);
        TextView tv_name = helper.getView(R.id.course_classify_tv_name);
        View v_line = helper.getView(R.id.course_classify_v_name_line);
        tv_name.setText(item.name);

        if (item.show_line) {
            tv_name.setTextColor(context.getResources().getColor(R.color.mainColor));
            v_line.setVisibility(View.VISIBLE);
        } else {
            tv_name.setTextColor(context.getResources().getColor(R.color.color_2B2B2B));
            // INVISIBLE rather than GONE keeps the underline's space, so switching the selected
            // tab does not shift the row's layout.
            v_line.setVisibility(View.INVISIBLE);
        }
    }
}
