/*
 * Binds each message row to its creation time and content text, with no click handling of its own.
 */
package com.solrano.dlz.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrano.dlz.activity.R;
import com.solrano.dlz.bean.MessageListDataBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageListDataBean, BaseViewHolder> {

    public MessageAdapter(int layoutResId, @Nullable List<MessageListDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageListDataBean item) {
        // Both fields are shown exactly as received, with no formatting.
        helper.setText(R.id.msg_tv_create_time, item.createtime)
                .setText(R.id.msg_tv_content, item.content);
    }
}
