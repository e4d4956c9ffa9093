/*
 * Tab fragments extend this class: the subclass inflates the view, ButterKnife binds it, and the
 * binding is released again in onDestroyView. The helpers work like those in BaseActivity.
 */
package com.vellalin.cleaning.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vellalin.cleaning.utils.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab fragments: onCreateView inflates through setContentView, binds the views, then
 * runs initView().
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Holds the binding from onCreateView to onDestroyView.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The subclass must return the inflated root, because ButterKnife binds the views inside
        // it.
        View view = setContentView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected abstract View setContentView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    public void showError(String message) {
        // getContext() is null while the fragment is detached, so call these helpers only while it
        // is attached.
        ToastUtil.showToast(getContext(), message);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references so they do not outlive the view. It depends on
        // onCreateView having set unbinder.
        unbinder.unbind();
    }
}
