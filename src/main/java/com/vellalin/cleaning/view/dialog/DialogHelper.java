/*
 * Holds one dialog content view and finds child views in it by id, caching each view it finds
 * behind a WeakReference so that repeat lookups skip findViewById. setText and setOnClickListener
 * both go through getView and do nothing for ids that are not present.
 */
package com.vellalin.cleaning.view.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class DialogHelper {
    private SparseArray<WeakReference<View>> views;
    /**
     * ContentView
     */
    private View contentView;

    public DialogHelper() {
        views = new SparseArray<>();
    }

    public DialogHelper(Context context, int layoutResId) {
        this();
        // Inflated with no parent, so the root's layout_ attributes get no container; the window
        // size comes from AlertParams instead.
        contentView = LayoutInflater.from(context).inflate(layoutResId, null);
    }

    public <T extends View> void setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        if (tv != null) {
            tv.setText(text);
        }
    }

    /**
     * An entry that is missing or cleared falls back to findViewById, and only views that are
     * found get cached, so an absent id is searched for on every call. contentView must be set
     * first. The cast to T is unchecked, so a wrong type fails at the caller's assignment.
     */
    public <T extends View> T getView(int viewId) {
        WeakReference<View> viewReference = views.get(viewId);
        View view = null;
        if (viewReference != null) {
            view = viewReference.get();
        }
        if (view == null) {
            view = contentView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, new WeakReference<>(view));
            }
        }
        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }


    public void setContentView(View view) {
        this.contentView = view;
    }

    public View getContentView() {
        return contentView;
    }


}
