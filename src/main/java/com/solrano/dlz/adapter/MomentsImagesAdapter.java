/*
 * Loads each image URL of a post into a grid cell and opens that URL in a dialog when the cell is
 * tapped.
 */
package com.solrano.dlz.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.util.GlideHelper;
import com.solrano.dlz.view.DialogBuilder;

import java.util.List;

public class MomentsImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public MomentsImagesAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView iv_img = helper.getView(R.id.moments_iv_img);
        GlideHelper.bindUrlTrans(context, iv_img, item, 5, 2);
        // The listener is reset on every bind, so a reused cell opens the URL it currently shows.
        iv_img.setOnClickListener(v -> DialogBuilder.Instance().dialogMomentsImage(context, item));
    }
}
