/*
 * Shows each ListItem as an item_clear_other row, the layout shared with ClearOtherAdapter. A row
 * holds a number parsed from the description, a name, a unit and one of three status areas. The
 * unit depends on the row's adapter position, and the status area depends on the item's
 * isClearTrue and isClearIng flags. To move an item from pending to in progress to finished, the
 * owner updates those flags and refreshes the rows.
 */
package com.vellalin.cleaning.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.bean.ListItem;
import com.vellalin.cleaning.utils.RiseNumberTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class ClearCpuAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {
    public ClearCpuAdapter(@Nullable List<ListItem> data) {
        super(R.layout.item_clear_other, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListItem item) {

        RiseNumberTextView item_clear_other_num = holder.getView(R.id.item_clear_other_num);

        // The description must hold a decimal integer, or Integer.valueOf throws
        // NumberFormatException. The number is set and started on every bind, including rebinds
        // after a refresh.
        item_clear_other_num.withNumber(Integer.valueOf(item.getDes())).start();
        holder.setText(R.id.item_clear_other_name, item.getTitle());
        //数字后的单位
        if (holder.getAdapterPosition() == 2) {
            holder.setText(R.id.item_clear_other_dw, "℃");
        } else {
            holder.setText(R.id.item_clear_other_dw, "MB");
        }
        // Exactly one of the three areas stays visible. isClearTrue is checked first, so an item
        // with both flags set shows as finished.
        if (item.isClearTrue()) {
            holder.setGone(R.id.item_clear_other_finish, false);
            holder.setGone(R.id.item_clear_other_ing, true);
            holder.setGone(R.id.item_clear_other, true);
        } else if (item.isClearIng()) {
            holder.setGone(R.id.item_clear_other_finish, true);
            holder.setGone(R.id.item_clear_other_ing, false);
            holder.setGone(R.id.item_clear_other, true);
        } else {
            holder.setGone(R.id.item_clear_other_finish, true);
            holder.setGone(R.id.item_clear_other_ing, true);
            holder.setGone(R.id.item_clear_other, false);
        }
        // The in-progress image and the finished tick are set on every bind whatever the state, so
        // they are ready when their area becomes visible.
        Glide.with(getContext()).load(R.mipmap.clear_ing).into((ImageView) holder.getView(R.id.item_clear_other_ing_pic));
        holder.setBackgroundResource(R.id.item_clear_other_finish_pic, R.mipmap.dui_hao);

    }
}
