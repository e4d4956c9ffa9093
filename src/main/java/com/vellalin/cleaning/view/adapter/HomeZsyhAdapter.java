/*
 * Binds ListItems into item_fun_home_zsyh rows: an icon from the url resource id, a title and
 * description, a randomly generated user count, and an action button labeled by row position. Taps
 * on the button reach the registered onClickListener with the row's current adapter position.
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

public class HomeZsyhAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {


    public HomeZsyhAdapter(@Nullable List<ListItem> data) {
        super(R.layout.item_fun_home_zsyh, data);


    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListItem item) {

        Glide.with(getContext()).load(Integer.valueOf(item.getUrl())).into((ImageView) holder.getView(R.id.item_fun_home_pic));
        TextView item_home_zsyh_confirm = holder.getView(R.id.item_home_zsyh_confirm);

        // Math.random gives a value in [0, 1), so x lies in [1, 8). setScale with ROUND_DOWN cuts
        // it to one decimal, for example 3.4789 becomes 3.4, giving counts from 1.0 to 7.9. A new
        // value is drawn on every bind, so the figure changes whenever the row scrolls back into
        // view or is refreshed.
        double x = Math.random() * (7) + 1;
        BigDecimal b2 = new BigDecimal(x);
        BigDecimal b1 = b2.setScale(1, BigDecimal.ROUND_DOWN);

        holder.setText(R.id.item_home_zsyh_num,b1+"万人已开启");

        // Positions 0 to 3 have labels, with 1 and 3 sharing one. Any other position keeps
        // whatever label its recycled view last had.
        switch (holder.getAdapterPosition()){
            case 0:
                item_home_zsyh_confirm.setText("一键杀毒");
                break;
            case 1:
                item_home_zsyh_confirm.setText("一键优化");
                break;
            case 2:
                item_home_zsyh_confirm.setText("一键省电");
                break;
            case 3:
                item_home_zsyh_confirm.setText("一键优化");
                break;
        }


        holder.setText(R.id.item_home_fun_title, item.getTitle())
                .setText(R.id.item_home_fun_des, item.getDes());

        holder.getView(R.id.item_home_zsyh_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the position at tap time keeps it correct after the list changes. The
                // listener must be registered before the first tap.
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

    private onClickListener onClickListener;

    public void setonClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
