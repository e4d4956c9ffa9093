/*
 * Binds MineActivity's two lists, banner container, spacer, date label and wrapper layout into its
 * fields, and routes clicks on the back view to the activity's onClick. Lookups run once in the
 * constructor against the given root. unbind clears the fields and the back listener and may be
 * called only once.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

public class MineActivity_ViewBinding implements Unbinder {
    private MineActivity target;

    private View mineBackView;

    @UiThread
    public MineActivity_ViewBinding(MineActivity target) {
        // Searches under the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineActivity_ViewBinding(final MineActivity target, View source) {
        this.target = target;

        target.mine_ry = Utils.findRequiredViewAsType(source, R.id.mine_ry, "field 'mine_ry'", RecyclerView.class);
        target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.mine_container, "field 'mBannerContainer'", FrameLayout.class);
        // The mine_view field is a plain View, so it is assigned without a type check or cast.
        target.mine_view = Utils.findRequiredView(source, R.id.mine_view, "field 'mine_view'");
        target.mine_date = Utils.findRequiredViewAsType(source, R.id.mine_date, "field 'mine_date'", TextView.class);
        target.mine_container_re = Utils.findRequiredViewAsType(source, R.id.mine_container_re, "field 'mine_container_re'", RelativeLayout.class);
        target.mine_ry_two = Utils.findRequiredViewAsType(source, R.id.mine_ry_two, "field 'mine_ry_two'", RecyclerView.class);
        // The back view has no field in the activity; holding it here lets unbind remove its
        // listener. The debouncing listener drops rapid repeat taps.
        mineBackView = Utils.findRequiredView(source, R.id.mine_back, "method 'onClick'");
        mineBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineActivity target = this.target;
        // A second call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mine_ry = null;
        target.mBannerContainer = null;
        target.mine_view = null;
        target.mine_date = null;
        target.mine_container_re = null;
        target.mine_ry_two = null;

        mineBackView.setOnClickListener(null);
        mineBackView = null;
    }
}
