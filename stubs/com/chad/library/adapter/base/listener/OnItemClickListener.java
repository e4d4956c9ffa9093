// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): item click callback of BaseQuickAdapter.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    /**
     * @param position the item's position in the adapter's data list (headers not counted)
     */
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
