/*
 * Binds each ListItem into an item_fun_home row for a RecyclerView through BaseQuickAdapter, which
 * inflates the layout and calls convert for every bound position. The item's url and confirmUrl
 * strings carry drawable resource ids that Glide loads into two image views, while the title and
 * description go to the two text views.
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

public class ApkClearAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {

    public ApkClearAdapter(@Nullable List<ListItem> data) {
        super(R.layout.item_fun_home, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListItem item) {

        // Integer.valueOf parses the url as a decimal resource id, so a non-numeric or null value
        // throws NumberFormatException during binding.
        Glide.with(getContext()).load(Integer.valueOf(item.getUrl())).into((ImageView) holder.getView(R.id.item_fun_home_pic));
        Glide.with(getContext()).load(Integer.valueOf(item.getConfirmUrl())).into((ImageView) holder.getView(R.id.item_home_fun_confirm));

        holder.setText(R.id.item_home_fun_title, item.getTitle())
                .setText(R.id.item_home_fun_des, item.getDes());

    }
}
