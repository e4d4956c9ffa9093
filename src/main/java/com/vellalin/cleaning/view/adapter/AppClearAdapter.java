/*
 * Binds ListItems into selectable item_app_clear rows, each with a tick image whose taps reach a
 * registered OnItemClickListener as an adapter position. convert reads the item's flags on every
 * bind and never changes an item itself. To redraw the tick or the size text, the owner changes
 * isClearTrue or isClearIng on the item and refreshes the row.
 */
package com.vellalin.cleaning.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.bean.ListItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class AppClearAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {

    public AppClearAdapter(@Nullable List<ListItem> data) {
        super(R.layout.item_app_clear, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListItem item) {

        // setVisible switches between VISIBLE and INVISIBLE, so the size text keeps its space in
        // the row while hidden.
        holder.setVisible(R.id.item_clear_size, item.isClearIng());

        holder.setBackgroundResource(R.id.item_clear_cb_junk, item.isClearTrue() ? R.mipmap.select_true : R.mipmap.select_false);
        Glide.with(getContext()).load(Integer.valueOf(item.getConfirmUrl())).into((ImageView) holder.getView(R.id.item_clear_pic));
        // The title view receives the url field and the size view receives the title field.
        holder.setText(R.id.item_clear_title, item.getUrl())
                .setText(R.id.item_clear_size, item.getTitle());


        holder.getView(R.id.item_clear_cb_junk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows later moves. The listener must be set before the first tap.
                onItemClickListener.onConfirmClick(holder.getAdapterPosition());

            }
        });

    }


    /**
     * 勾选框点击回调
     */
    public interface OnItemClickListener {
        void onConfirmClick(int position);


    }

    /**
     * Holds a single listener, replaced on each setOnItemClickListener call.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
