/*
 * Binds ListItems into item_safe rows with an icon from the url resource id, a title, a
 * description and an action button whose label depends on row position. Button taps go to the
 * registered onClickListener with the row's current adapter position.
 */
package com.vellalin.cleaning.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.bean.ListItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.math.BigDecimal;
import java.util.List;

public class SafeAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {


    public SafeAdapter(@Nullable List<ListItem> data) {
        super(R.layout.item_safe, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListItem item) {

        Glide.with(getContext()).load(Integer.valueOf(item.getUrl())).into((ImageView) holder.getView(R.id.item_fun_home_pic));
        TextView item_home_zsyh_confirm = holder.getView(R.id.item_home_zsyh_confirm);


        double x = Math.random() * (7) + 1;
        BigDecimal b2 = new BigDecimal(x);
        BigDecimal b1 = b2.setScale(1, BigDecimal.ROUND_DOWN);

        // Labels are set for positions 0 and 1 only. A row at another position keeps whatever
        // label its recycled view last had.
        switch (holder.getAdapterPosition()){
            case 0:
                item_home_zsyh_confirm.setText("一键检测");
                break;

            case 1:
                item_home_zsyh_confirm.setText("立即省电");
                break;

        }


        holder.setText(R.id.item_home_fun_title, item.getTitle())
                .setText(R.id.item_home_fun_des, item.getDes());

        holder.getView(R.id.item_home_zsyh_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken when the tap occurs, so it reflects the row's place at
                // that moment. setonClickListener must have been called first.
                onClickListener.onClick(holder.getAdapterPosition());

            }
        });

    }


    /**
     * Receives the adapter position of the row whose button was tapped.
     */
    public interface onClickListener {
        void onClick(int position);


    }

    private onClickListener onClickListener;

    public void setonClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
