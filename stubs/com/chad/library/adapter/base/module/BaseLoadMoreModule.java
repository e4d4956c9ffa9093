// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): load-more support of a
// BaseQuickAdapter that implements LoadMoreModule. A footer row follows the data rows; when it is
// bound (the list is scrolled to its end) and more pages are possible, onLoadMore is called.
package com.chad.library.adapter.base.module;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {

    private enum Status { COMPLETE, LOADING, END }

    private final BaseQuickAdapter<?, ?> adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLoadMoreListener loadMoreListener;
    private Status status = Status.COMPLETE;
    private boolean endGone;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * The requested page has arrived and more may follow.
     */
    public void loadMoreComplete() {
        status = Status.COMPLETE;
        adapter.notifyDataSetChanged();
    }

    /**
     * The last page has arrived: no more requests; gone hides the footer, otherwise it says so.
     */
    public void loadMoreEnd(boolean gone) {
        status = Status.END;
        endGone = gone;
        adapter.notifyDataSetChanged();
    }

    /**
     * For BaseQuickAdapter: whether the footer row follows the data rows.
     */
    public boolean hasLoadMoreView() {
        if (loadMoreListener == null || adapter.getData().isEmpty()) {
            return false;
        }
        return !(status == Status.END && endGone);
    }

    /**
     * For BaseQuickAdapter: the footer row's view.
     */
    public View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * For BaseQuickAdapter, when the footer row is bound: asks for the next page unless one is
     * loading or the last one has come. The call is posted, as binding happens during layout.
     */
    public void convert(BaseViewHolder holder) {
        if (status == Status.COMPLETE) {
            status = Status.LOADING;
            final OnLoadMoreListener listener = loadMoreListener;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMore();
                }
            });
        }
        ((TextView) holder.itemView).setText(status == Status.END ? "没有更多数据" : "正在加载中...");
    }
}
