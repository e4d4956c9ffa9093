// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): a RecyclerView adapter over
// a caller-owned list, one item layout, an optional header row, item clicks and, for adapters
// implementing LoadMoreModule, a load-more footer.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int HEADER_VIEW = 0x10000111;
    private static final int LOAD_MORE_VIEW = 0x10000222;

    private final int layoutResId;
    /** The caller's own list: changes made to it show after notifyDataSetChanged(). */
    private final List<T> data;
    private Context context;
    private LinearLayout headerLayout;
    private OnItemClickListener onItemClickListener;
    private BaseLoadMoreModule loadMoreModule;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
        if (this instanceof LoadMoreModule) {
            loadMoreModule = new BaseLoadMoreModule(this);
        }
    }

    protected abstract void convert(@NonNull VH holder, T item);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * The context of the RecyclerView this adapter is set on.
     */
    public Context getContext() {
        return context;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) {
            throw new IllegalStateException("The adapter must implement LoadMoreModule");
        }
        return loadMoreModule;
    }

    /**
     * Adds a view to the header row shown above the items.
     *
     * @return the view's index in the header row
     */
    public int addHeaderView(View view) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int index = headerLayout.getChildCount();
        headerLayout.addView(view, index);
        notifyDataSetChanged();
        return index;
    }

    public void removeHeaderView(View view) {
        if (hasHeader()) {
            headerLayout.removeView(view);
            notifyDataSetChanged();
        }
    }

    private boolean hasHeader() {
        return headerLayout != null && headerLayout.getChildCount() > 0;
    }

    private int getHeaderLayoutCount() {
        return hasHeader() ? 1 : 0;
    }

    private boolean hasLoadMoreView() {
        return loadMoreModule != null && loadMoreModule.hasLoadMoreView();
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + data.size() + (hasLoadMoreView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return HEADER_VIEW;
        }
        if (position - getHeaderLayoutCount() < data.size()) {
            return 0;
        }
        return LOAD_MORE_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            if (headerLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            return createBaseViewHolder(headerLayout);
        }
        if (viewType == LOAD_MORE_VIEW) {
            return createBaseViewHolder(loadMoreModule.createLoadMoreView(parent));
        }
        final VH holder = createBaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            }
        });
        return holder;
    }

    /**
     * Every subclass uses BaseViewHolder itself as VH.
     */
    @SuppressWarnings("unchecked")
    private VH createBaseViewHolder(View view) {
        // Unlike the library, which builds the adapter's declared VH class by reflection, this
        // always builds a plain BaseViewHolder, so a narrower VH type gets no instance of its own.
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                break;
            case LOAD_MORE_VIEW:
                loadMoreModule.convert(holder);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }
}
