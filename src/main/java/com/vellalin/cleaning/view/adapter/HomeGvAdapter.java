/*
 * Supplies the rows of an AdapterView from a list of ListItems, built on
 * android.widget.BaseAdapter instead of the quick-adapter base used elsewhere. setData swaps the
 * list and triggers a redraw. getView then inflates or reuses an item_home row and caches its
 * child views in a tagged ViewHolder. It sets the title, description, icon and a status marker
 * from the item's flags and position.
 */
package com.vellalin.cleaning.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.bean.ListItem;

import java.util.List;

public class HomeGvAdapter extends BaseAdapter {
    private Context context;

    public HomeGvAdapter(Context context) {
        this.context = context;
    }

    private List<ListItem> dataBeans;

    /**
     * The list is kept by reference, so later changes to it show only after another setData or a
     * notifyDataSetChanged call.
     */
    public void setData(List<ListItem> list) {
        dataBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before setData is called.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0, so callers read items from
        // their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row exists. The inflated row stores its ViewHolder
        // as its tag, so later reuse skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home, null);
            holder = new ViewHolder();

            holder.item_home_title = convertView.findViewById(R.id.item_home_title);
            holder.item_home_des = convertView.findViewById(R.id.item_home_des);
            holder.item_home_pic = convertView.findViewById(R.id.item_home_pic);
            holder.item_home_ql = convertView.findViewById(R.id.item_home_ql);
            holder.item_home_dql = convertView.findViewById(R.id.item_home_dql);

            convertView.setTag(holder);//绑定ViewHolder对象
        } else {
            holder = (ViewHolder) convertView.getTag();//取出ViewHolder对象

        }
        // A cleaned item hides both markers. Otherwise positions 2 and 3 show the text marker
        // item_home_dql and every other position shows the image marker item_home_ql, so the
        // marker type is tied to grid position.
        if (dataBeans.get(position).isClearTrue()) {
            holder.item_home_ql.setVisibility(View.GONE);
            holder.item_home_dql.setVisibility(View.GONE);
        } else {
            if (position == 2 || position == 3) {
                holder.item_home_ql.setVisibility(View.GONE);
                holder.item_home_dql.setVisibility(View.VISIBLE);
            } else {
                holder.item_home_ql.setVisibility(View.VISIBLE);
                holder.item_home_dql.setVisibility(View.GONE);
            }
        }
        // Both branches set a color because a recycled row would otherwise carry the previous
        // row's color.
        if (dataBeans.get(position).isClearIng()) {
            holder.item_home_des.setTextColor(Color.parseColor("#ffdb352d"));
        } else {
            holder.item_home_des.setTextColor(Color.parseColor("#FF9FA0B5"));
        }
        holder.item_home_title.setText(dataBeans.get(position).getTitle());
        holder.item_home_des.setText(dataBeans.get(position).getDes());

        // The url string must parse as a decimal drawable resource id, or Integer.valueOf throws
        // NumberFormatException.
        Glide.with(context).load(Integer.valueOf(dataBeans.get(position).getUrl())).into(holder.item_home_pic);
        Glide.with(context).load(R.mipmap.home_gth).into(holder.item_home_ql);
        return convertView;
    }

    /**
     * Caches the five child views of one row and is stored as that row's tag.
     */
    class ViewHolder {
        TextView item_home_title, item_home_dql, item_home_des;
        ImageView item_home_pic, item_home_ql;

    }
}
