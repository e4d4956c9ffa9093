/*
 * Lists the user's withdrawal records page by page, with pull-to-refresh and load-more. Both
 * gestures call withDrawalList, which sends pageNum and pageSize. Refresh resets pageNum to 1 and
 * clears listBeans first, while load-more increments pageNum. onWithDrawalList appends each reply,
 * ends load-more when a page comes back short, and shows an empty-page header when there is no
 * data.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.bean.WithDrawalBean;
import com.vellalin.cleaning.presenter.MoneyPresenter;
import com.vellalin.cleaning.presenter.MoneyPresenterImpl;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.adapter.WithJlAdapter;
import com.vellalin.cleaning.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalJlActivity extends BaseActivity {

    @BindView(R.id.with_drawal_jl_ry)
    RecyclerView with_drawal_jl_ry;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Records from every page loaded so far, in arrival order; refresh empties it.
     */
    private List<WithDrawalBean.ListBean.RecordsBean> listBeans;
    private WithJlAdapter withJlAdapter;

    private MoneyPresenter presenter;


    /**
     * A 1-based page number, sent as pageNo.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private View mEmptyView;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_with_drawal_jl);
    }
    @Override
    protected void initView() {
        listBeans = new ArrayList<>();
        presenter = new MoneyPresenterImpl(this);
        with_drawal_jl_ry.setLayoutManager(new LinearLayoutManager(this));
        with_drawal_jl_ry.setAdapter(withJlAdapter = new WithJlAdapter(listBeans));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // Clearing before the fetch keeps the new page 1 from being appended after the old
                // rows.
                listBeans.clear();
                withJlAdapter.notifyDataSetChanged();
                withDrawalList();
            }
        });

        //设置上拉刷新监听
        withJlAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                withDrawalList();
            }
        });

        withDrawalList();

    }


    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("提现记录")
                .builder();
    }

    private void withDrawalList() {
        Map<String, String> objectMap = new HashMap<>();
        objectMap.put("uniqueId", SPreferencesUtil.getInstance().getUuidFirst());
        objectMap.put("type", "redpack_v2");
        // Both numbers are sent as strings, for example pageNo "2" and pageSize "10" on the second
        // page.
        objectMap.put("pageNo", ""+pageNum);
        objectMap.put("pageSize", ""+pageSize);
        presenter.redWithDrawalListTwo(objectMap);
    }

    public void onWithDrawalList(List<WithDrawalBean.ListBean.RecordsBean> recordsBeans) {

        // A null reply counts as an empty page: the count stays 0 and load-more is ended.
        int pageListCount = 0;
        if (recordsBeans != null) {
            pageListCount = recordsBeans.size();
            listBeans.addAll(recordsBeans);
        }

        // A page shorter than pageSize is taken as the last one. With size 10, a page of 7 ends
        // load-more, and a page of 10 leaves it open for another request.
        if (pageListCount < pageSize) {
            withJlAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            withJlAdapter.getLoadMoreModule().loadMoreComplete();
        }
        withJlAdapter.notifyDataSetChanged();

        // The old empty header is removed first, so at most one is attached across repeated
        // replies.
        if (mEmptyView != null) {
            withJlAdapter.removeHeaderView(mEmptyView);
        }

        if (withJlAdapter.getData().size() == 0) {
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_page, with_drawal_jl_ry, false);
            mEmptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The header takes the list's current height, so the empty page fills the list area.
            mEmptyView.getLayoutParams().height = with_drawal_jl_ry.getHeight();
            withJlAdapter.addHeaderView(mEmptyView);
        }
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        // The refresh spinner is stopped whenever the dialog is hidden; the null check covers a
        // call made after the views are unbound.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }
}
