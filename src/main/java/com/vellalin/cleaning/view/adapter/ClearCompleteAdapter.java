/*
 * Renders completion rows from ListItems: two images from the resource ids in url and confirmUrl,
 * a fixed indicator image, the title, and a description with chosen character ranges in one
 * highlight color. The item's title string selects both the highlighted ranges and the title
 * color. Each title value therefore carries its own hard-coded index pair, and that pair must fit
 * the description text shown with it.
 */
package com.vellalin.cleaning.view.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.bean.ListItem;
import com.vellalin.cleaning.utils.SpannableUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class ClearCompleteAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {

    public ClearCompleteAdapter(@Nullable List<ListItem> data) {
        super(R.layout.item_clear_complete, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListItem item) {
        Glide.with(getContext()).load(Integer.valueOf(item.getUrl())).into((ImageView) holder.getView(R.id.item_clear_complete_pic));
        Glide.with(getContext()).load(Integer.valueOf(item.getConfirmUrl())).into((ImageView) holder.getView(R.id.item_clear_complete_confirm));
        Glide.with(getContext()).load(R.mipmap.clear_complete_gth).into((ImageView) holder.getView(R.id.item_clear_complete_gth));

        holder.setText(R.id.item_clear_complete_title, item.getTitle());
        // Switching on a String throws NullPointerException for a null title. A title matching
        // none of the cases sets neither the description nor the title color, so a recycled row
        // keeps whatever those views last showed.
        switch (item.getTitle()){
            case "深度清理":
                // The two numbers are a start and end index into the description, passed to
                // SpannableUtil.colorChange together with the highlight color. They are fixed per
                // title, so rewording a description means revising its pair here.
                holder.setText(R.id.item_clear_complete_des,SpannableUtil.colorChange("#FFDF352E",item.getDes(),4,9));
                holder.setTextColor(R.id.item_clear_complete_title,Color.parseColor("#FF5373EA"));
                break;
            case "重复文件过多":
                holder.setText(R.id.item_clear_complete_des,SpannableUtil.colorChange("#FFDF352E",item.getDes(),9,14));
                holder.setTextColor(R.id.item_clear_complete_title,Color.parseColor("#FFCA34A2"));
                break;
            case "手机发烫降温":
                holder.setText(R.id.item_clear_complete_des,SpannableUtil.colorChange("#FFDF352E",item.getDes(),6,9));
                holder.setTextColor(R.id.item_clear_complete_title,Color.parseColor("#FFEA5353"));
                break;
            case "微信卡慢优化":
                holder.setText(R.id.item_clear_complete_des,SpannableUtil.colorChange("#FFDF352E",item.getDes(),11,15));
                holder.setTextColor(R.id.item_clear_complete_title,Color.parseColor("#FF28AE12"));
                break;
            case "手机卡慢优化":
                // This case colors two ranges, so the SpannableString is built here with one
                // ForegroundColorSpan per range.
                SpannableString spannableStr = new SpannableString(item.getDes());
                // Range 5 to 8 colors the characters at indices 5, 6 and 7, and range 12 to 16
                // colors indices 12 through 15. setSpan throws IndexOutOfBoundsException if the
                // description is shorter than 16 characters. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge from joining the span.
                spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDF352E")), 5,8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDF352E")), 12,16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.item_clear_complete_des,spannableStr);
                holder.setTextColor(R.id.item_clear_complete_title,Color.parseColor("#FF01BFD5"));
                break;
            case "深层垃圾清理":
                holder.setText(R.id.item_clear_complete_des,SpannableUtil.colorChange("#FFDF352E",item.getDes(),9,14));
                holder.setTextColor(R.id.item_clear_complete_title,Color.parseColor("#FFBB1600"));
                break;

        }
    }
}
