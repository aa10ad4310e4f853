/*
 * Binds shared posts with the author name, content, avatar, relative time and hit count, plus a
 * nested three-column grid of images. Tapping the share count records the post id through the
 * presenter and copies the content to the clipboard. When the post has images, that tap also asks
 * the presenter to request permissions for them. The owning screen supplies the presenter, and
 * every row shares it.
 */
package com.solrano.dlz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.MaterialListDataBean;
import com.solrano.dlz.presenter.MomentsPresenter;
import com.solrano.dlz.presenter.iview.IMomentsView;
import com.solrano.dlz.util.GlideHelper;
import com.solrano.dlz.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MomentsAdapter extends BaseQuickAdapter<MaterialListDataBean, BaseViewHolder> {

    private Context context;
    private MomentsPresenter<IMomentsView> presenter;

    public MomentsAdapter(Context context, int layoutResId, @Nullable List<MaterialListDataBean> data, MomentsPresenter<IMomentsView> presenter) {
        super(layoutResId, data);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MaterialListDataBean item) {
        helper.setText(R.id.moments_tv_nikename, item.name)
                .setText(R.id.moments_tv_content, item.content);

        TextView tv_date = helper.getView(R.id.moments_tv_date);
        TextView tv_share_count = helper.getView(R.id.moments_tv_share_count);
        CircleImageView iv_avatar = helper.getView(R.id.moments_civ_avatar);
        RecyclerView rv_images = helper.getView(R.id.moments_rv_images);

        // images must be non-null because isEmpty is called on it; an empty list hides the grid
        // instead of leaving empty space.
        if (item.images.isEmpty()) {
            rv_images.setVisibility(View.GONE);
        } else {
            rv_images.setVisibility(View.VISIBLE);
            // A new layout manager and nested adapter are set on every bind, because a recycled
            // row may still hold another post's images.
            rv_images.setLayoutManager(new GridLayoutManager(context, 3));
            rv_images.setAdapter(new MomentsImagesAdapter(context, R.layout.item_rv_moments_images, item.images));
        }

        GlideHelper.bindUrlTrans(context, iv_avatar, item.head_image, 15, 0);
        tv_date.setText(Utils.getTimeFormatText(item.createtime));
        tv_share_count.setText(item.hits);
        // The lambda captures this row's item, so each rebind replaces the listener with one for
        // the post now shown.
        tv_share_count.setOnClickListener(v -> {
            presenter.postMaterialID(item.id);
            Util.copyTextClipboardNotTips(item.content, context);
            if (!item.images.isEmpty()) {
                presenter.requestRecordPermissions(item.images);
            }
        });
    }
}
