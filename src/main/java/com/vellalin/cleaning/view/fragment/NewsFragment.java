/*
 * Supplies a fragment whose content is the fragment_home layout, inflated without attaching to the
 * container, and does no further view setup.
 */
package com.vellalin.cleaning.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseFragment;

public class NewsFragment extends BaseFragment {

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home,container,false);
    }

    @Override
    protected void initView() {

    }
}
