/*
 * Binds ListItems into item_mine rows with an icon and a name. The url field carries a drawable
 * resource id as a decimal string, which Integer.valueOf parses and Glide loads. A non-numeric
 * value throws NumberFormatException.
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

public class MineAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {

    public MineAdapter(@Nullable List<ListItem> data) {
        super(R.layout.item_mine, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListItem item) {

        Glide.with(getContext()).load(Integer.valueOf(item.getUrl())).into((ImageView) holder.getView(R.id.item_mine_pic));
        holder.setText(R.id.item_mine_name, item.getTitle());

    }
}
