// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): asks for the next page.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
