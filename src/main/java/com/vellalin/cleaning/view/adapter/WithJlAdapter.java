/*
 * Shows withdrawal records from WithDrawalBean as item_with_jl rows, mapping each record's status
 * code to a display label and showing its amount and time string. Implementing LoadMoreModule
 * turns on the base adapter's load-more support, so further pages of records can be appended to
 * the list.
 */
package com.vellalin.cleaning.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.bean.WithDrawalBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class WithJlAdapter extends BaseQuickAdapter<WithDrawalBean.ListBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public WithJlAdapter(@Nullable List<WithDrawalBean.ListBean.RecordsBean> data) {
        super(R.layout.item_with_jl, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, WithDrawalBean.ListBean.RecordsBean item) {
        // Only the codes success, fail and init are mapped. Any other status leaves the label from
        // the recycled view, and a null status throws NullPointerException from the String switch.
        switch (item.getStatus()) {
            case "success":
                holder.setText(R.id.item_with_drawal_jl_stat, "成功提现");
                break;
            case "fail":
                holder.setText(R.id.item_with_drawal_jl_stat, "提现失败");
                break;
            case "init":
                holder.setText(R.id.item_with_drawal_jl_stat, "成功进行中");
                break;
        }
        holder.setText(R.id.item_with_drawal_jl_money, item.getAmount())
                .setText(R.id.item_with_drawal_jl_time, item.getTimeStr());

    }

}
