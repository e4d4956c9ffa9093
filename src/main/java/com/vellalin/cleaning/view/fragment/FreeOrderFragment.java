package com.vellalin.cleaning.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseFragment;

/**
 * Only its binding names it, and no screen hosts it. It holds the one bound list.
 */
public class FreeOrderFragment extends BaseFragment {

    /**
     * This is non-private so the generated binding can assign it.
     */
    @BindView(R.id.free_order_ry)
    RecyclerView free_order_ry;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        return inflater.inflate(R.layout.fragment_free_order, container, false);
    }

    @Override
    protected void initView() {
    }
}
