/*
 * Fills item_jc_complete rows from ListItem with two Glide images, a title and a description. Taps
 * on the confirm image go to a single listener set from outside, with the row's title, so the
 * caller can tell which feature was picked.
 */
package com.vellalin.cleaning.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.bean.ListItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * The features still to clean on JcCompleteActivity; a row's button reports the row's title.
 */
public class JcCompleteAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {

    public JcCompleteAdapter(@Nullable List<ListItem> data) {
        super(R.layout.item_jc_complete, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListItem item) {
        Glide.with(getContext()).load(item.getUrl()).into((ImageView) holder.getView(R.id.item_jc_complete_pic));
        Glide.with(getContext()).load(item.getConfirmUrl()).into((ImageView) holder.getView(R.id.item_jc_complete_confirm));
        holder.setText(R.id.item_jc_complete_title, item.getTitle())
                .setText(R.id.item_jc_complete_des, item.getDes());
        // The listener is set again on each convert, so a recycled row reports the title of the
        // item it now shows.
        holder.getView(R.id.item_jc_complete_confirm).setOnClickListener(v -> {
            // With no listener set, taps on the button do nothing.
            if (onClickListener != null) {
                onClickListener.onClick(item.getTitle());
            }
        });
    }

    /**
     * 按钮点击回调
     */
    public interface onClickListener {
        void onClick(String title);
    }

    private onClickListener onClickListener;

    /**
     * A later call replaces the earlier listener, and passing null turns the taps off.
     */
    public void setonClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
