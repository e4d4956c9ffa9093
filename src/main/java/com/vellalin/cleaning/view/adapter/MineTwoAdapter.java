/*
 * Fills item_mine_two rows with an icon, a button image and a name from each ListItem; this
 * adapter adds no click handling to the rows.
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
 * Mine's second list (lottery, games): icon, name and the button image from confirmUrl.
 */
public class MineTwoAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {

    public MineTwoAdapter(@Nullable List<ListItem> data) {
        super(R.layout.item_mine_two, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListItem item) {
        // Both url fields are handed to Glide as Integer, which Glide loads as a drawable resource
        // id, so they must hold resource ids.
        Glide.with(getContext()).load(Integer.valueOf(item.getUrl())).into((ImageView) holder.getView(R.id.item_mine_two_pic));
        Glide.with(getContext()).load(Integer.valueOf(item.getConfirmUrl())).into((ImageView) holder.getView(R.id.item_mine_two_confirm));
        holder.setText(R.id.item_mine_two_name, item.getTitle());
    }
}
