/*
 * Controls the header of a course list, made up of a banner image, a horizontal row of course
 * categories and a no-data placeholder. The presenter owns the category list, the selected index
 * and the query state. A category tap writes the chosen id and page 1 into the presenter, triggers
 * a reload, and moves the show_line flag to the tapped item. setTopData refreshes the banner and
 * categories and returns the selection to the first item.
 */
package com.solrano.dlz.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.model.RuntimeData;
import com.app.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.adapter.CourseClassifyAdapter;
import com.solrano.dlz.bean.CourseClassifyListBean;
import com.solrano.dlz.presenter.CoursePresenter;
import com.solrano.dlz.presenter.iview.ICourseView;
import com.solrano.dlz.util.GlideHelper;

public class CourseHeadView {
    @BindView(R.id.course_ll_top_banner)
    LinearLayout ll_top_banner;
    @BindView(R.id.course_iv_banner)
    ImageView iv_banner;
    @BindView(R.id.course_rv_calss)
    RecyclerView rv_calss;
    @BindView(R.id.course_ll_not_data)
    LinearLayout ll_not_data;

    private CourseClassifyAdapter classifyAdapter;

    private Context context;

    private CoursePresenter<ICourseView> presenter;

    public CourseHeadView(View view, CoursePresenter<ICourseView> presenter) {
        ButterKnife.bind(this, view);
        context =view.getContext();
        this.presenter=presenter;
        // Banner width is the window width less a 30dp margin, and height keeps a 2.349 ratio: for
        // example, 1080 − 90 = 990 wide gives (int)421.45 = 421 high.
        int wid = Util.getWindowWidth(this.context) - this.context.getResources().getDimensionPixelOffset(R.dimen.dp_30);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(wid, (int) (wid / 2.349));
        iv_banner.setLayoutParams(lp);
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(context);
        orderLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_calss.setLayoutManager(orderLayoutManager);
        // The adapter is filled from the presenter's category list, and the click handler reads
        // entries through the same getter.
        classifyAdapter = new CourseClassifyAdapter(context, R.layout.item_rv_course_classify, presenter.getClassify());
        rv_calss.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The reload happens on every tap, including a tap on the already-selected
                // category.
                presenter.setClassify_id(presenter.getClassify().get(position).id);
                presenter.setPage(1);
                presenter.getCourseData();
                // The flag only moves when the position changes: the old item is cleared first,
                // then the new one is set and its index saved.
                if(presenter.getMReposition() != position){
                    presenter.getClassify().get(presenter.getMReposition()).show_line=false;
                    presenter.getClassify().get(position).show_line=true;
                    presenter.setMReposition(position);
                }
                // A full refresh is used because two rows, the old and the new, have changed their
                // underline state.
                classifyAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setTopData() {
        GlideHelper.bindUrlTrans(RuntimeData.getInstance().getContext(), iv_banner, presenter.getBanner(), 15, 1);
        classifyAdapter.getData().clear();
        // At index 0 nothing is reset; otherwise the previous item's flag is cleared and the
        // stored index set back to 0.
        if (presenter.getMReposition() > 0) {
            presenter.getClassify().get(presenter.getMReposition()).show_line=false;
            presenter.setMReposition(0);
        }
        classifyAdapter.setNewData(presenter.getClassify());
    }

    public void setShowView(boolean showView) {
        // true shows the placeholder; false removes it from layout entirely.
        ll_not_data.setVisibility(showView?View.VISIBLE:View.GONE);
    }
}
