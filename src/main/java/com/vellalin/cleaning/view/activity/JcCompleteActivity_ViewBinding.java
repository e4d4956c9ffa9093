/*
 * Wires JcCompleteActivity's layout views into the activity's fields and routes two clicks to its
 * onClick, in the form ButterKnife's Unbinder expects. The constructor finds each id under a root
 * view and assigns it straight into the target's fields, so those fields are usable only once
 * construction finishes. The two click views are kept in view1 and view2 so unbind can detach
 * their listeners later. unbind then clears every field and may run only once per binding.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

public class JcCompleteActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null here marks the binding as already cleared.
     */
    private JcCompleteActivity target;

    private View view1;
    private View view2;

    @UiThread
    public JcCompleteActivity_ViewBinding(JcCompleteActivity target) {
        // Searches under the window's decor view, so this must run after the activity has set its
        // content view; otherwise the required ids are not found and construction throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JcCompleteActivity_ViewBinding(final JcCompleteActivity target, View source) {
        this.target = target;

        target.jc_complete_ry = Utils.findRequiredViewAsType(source, R.id.jc_complete_ry, "field 'jc_complete_ry'", RecyclerView.class);
        target.jc_complete_num = Utils.findRequiredViewAsType(source, R.id.jc_complete_num, "field 'jc_complete_num'", TextView.class);
        target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.jc_complete_frame, "field 'mBannerContainer'", FrameLayout.class);
        // This view is both the jc_complete_confirm field and a click source, so it is fetched
        // untyped first and cast afterwards. The description string names both uses in any
        // missing-view error.
        view1 = Utils.findRequiredView(source, R.id.jc_complete_confirm, "field 'jc_complete_confirm' and method 'onClick'");
        target.jc_complete_confirm = Utils.castView(view1, R.id.jc_complete_confirm, "field 'jc_complete_confirm'", ImageView.class);
        // The confirm and back views both call the same target.onClick, so the activity tells them
        // apart by the view passed in. The debouncing base class drops repeat clicks that arrive
        // too quickly.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mBannerContainerTwo = Utils.findRequiredViewAsType(source, R.id.home_ad_frame, "field 'mBannerContainerTwo'", FrameLayout.class);
        target.mBannerContainerThree = Utils.findRequiredViewAsType(source, R.id.home_ad_frame_two, "field 'mBannerContainerThree'", FrameLayout.class);

        target.home_ad_frame_re = Utils.findRequiredViewAsType(source, R.id.home_ad_frame_re, "field 'home_ad_frame_re'", RelativeLayout.class);
        target.home_ad_frame_re_two = Utils.findRequiredViewAsType(source, R.id.home_ad_frame_re_two, "field 'home_ad_frame_re_two'", RelativeLayout.class);

        target.item_fun_home_pic = Utils.findRequiredViewAsType(source, R.id.item_fun_home_pic, "field 'item_fun_home_pic'", ImageView.class);
        target.item_home_fun_confirm = Utils.findRequiredViewAsType(source, R.id.item_home_fun_confirm, "field 'item_home_fun_confirm'", ImageView.class);
        target.item_home_fun_title = Utils.findRequiredViewAsType(source, R.id.item_home_fun_title, "field 'item_home_fun_title'", TextView.class);
        target.item_home_fun_des = Utils.findRequiredViewAsType(source, R.id.item_home_fun_des, "field 'item_home_fun_des'", TextView.class);

        // The back view has no field in the activity; it is kept here only so unbind can remove
        // its listener.
        view2 = Utils.findRequiredView(source, R.id.jc_complete_back, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        JcCompleteActivity target = this.target;
        // A second unbind call fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jc_complete_ry = null;
        target.jc_complete_num = null;
        target.mBannerContainer = null;
        target.jc_complete_confirm = null;
        target.mBannerContainerTwo = null;
        target.mBannerContainerThree = null;
        target.home_ad_frame_re = null;
        target.home_ad_frame_re_two = null;
        target.item_fun_home_pic = null;
        target.item_home_fun_confirm = null;
        target.item_home_fun_title = null;
        target.item_home_fun_des = null;
        // Detaching the listeners drops the views' references to the anonymous classes, which hold
        // the activity.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
