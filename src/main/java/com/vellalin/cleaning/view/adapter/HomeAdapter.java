/*
 * Binds ListItems into item_fun_home rows with an image from the url resource id, a title, a
 * description and an action button whose label is fixed by row position. Taps on the button go to
 * the registered onClickListener with the row's current adapter position, and the action itself is
 * left to the owner.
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

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {


    public HomeAdapter(@Nullable List<ListItem> data) {
        super(R.layout.item_fun_home, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListItem item) {

        Glide.with(getContext()).load(Integer.valueOf(item.getUrl())).into((ImageView) holder.getView(R.id.item_fun_home_pic));
        TextView item_home_fun_confirm = holder.getView(R.id.item_home_fun_confirm);
        // Labels exist for positions 0, 1 and 2 only. A row at any other position keeps the label
        // its recycled view last had, or the layout's default.
        switch (holder.getAdapterPosition()){
            case 0:
                item_home_fun_confirm.setText("立即卸载");
                break;
            case 1:
                item_home_fun_confirm.setText("一键省电");
                break;
            case 2:
                item_home_fun_confirm.setText("立即屏蔽");
                break;
        }


        holder.setText(R.id.item_home_fun_title, item.getTitle())
                .setText(R.id.item_home_fun_des, item.getDes());

        holder.getView(R.id.item_home_fun_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays right after inserts or removals
                // above the row. The listener must be set through setonClickListener before any
                // tap.
                onClickListener.onClick(holder.getAdapterPosition());

            }
        });

    }


    /**
     * 按钮点击回调
     */
    public interface onClickListener {
        void onClick(int position);


    }

    /**
     * The field shares its name with its interface type; Java resolves each by context, as the
     * type in declarations and as the field in the call above.
     */
    private onClickListener onClickListener;

    public void setonClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
