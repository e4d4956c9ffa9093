/*
 * Binds ListItems into the same item_clear_other row as ClearCpuAdapter: the number comes from the
 * description, the name from the title, and one of three status areas is chosen from the item's
 * flags. Unlike that adapter it never writes the unit view, so the unit text stays as the layout
 * provides it.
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

public class ClearOtherAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {
    public ClearOtherAdapter(@Nullable List<ListItem> data) {
        super(R.layout.item_clear_other, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListItem item) {

        RiseNumberTextView item_clear_other_num = holder.getView(R.id.item_clear_other_num);

        // Integer.valueOf requires the description to be a decimal integer string and throws
        // NumberFormatException otherwise. The number view is restarted on every bind.
        item_clear_other_num.withNumber(Integer.valueOf(item.getDes())).start();


        holder.setText(R.id.item_clear_other_name, item.getTitle());

        // isClearTrue wins over isClearIng, and an item with neither flag shows the pending area
        // item_clear_other. Each branch hides the other two areas with GONE, so they take no
        // space.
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
        Glide.with(getContext()).load(R.mipmap.clear_ing).into((ImageView) holder.getView(R.id.item_clear_other_ing_pic));

        holder.setBackgroundResource(R.id.item_clear_other_finish_pic, R.mipmap.dui_hao);

    }

}
