/*
 * Wires ClearCompleteActivity to its layout. The constructor finds each required view by id under
 * the source view, casts it, and stores it in the activity's field. It also attaches debouncing
 * click listeners that all forward to the activity's single onClick. unbind() reverses this: it
 * nulls every field and detaches each listener, and it may run only once per binding. The three
 * clickable views are kept in this object so unbind can still reach them after the target's fields
 * are cleared.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

/**
 * Binds ClearCompleteActivity's fields and its three click handlers to views under the given
 * source, and undoes that in unbind().
 */
public class ClearCompleteActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null target marks a binding that has already
     * been undone.
     */
    private ClearCompleteActivity target;

    /**
     * These are the views that carry click listeners, kept here so unbind can detach them.
     */
    private View view1;
    private View view2;
    /**
     * Holds clear_complete_back, which has no field on the activity, so this is the only reference
     * unbind has to it.
     */
    private View view3;

    public ClearCompleteActivity_ViewBinding(ClearCompleteActivity target) {
        // Binds against the window's decor view, so any id in the activity's content can be found.
        // The activity must already have set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public ClearCompleteActivity_ViewBinding(final ClearCompleteActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing under source or the view has
        // another type. The quoted text names the field in that error.
        target.clear_complete_tip = Utils.findRequiredViewAsType(source, R.id.clear_complete_tip, "field 'clear_complete_tip'", TextView.class);
        target.clear_complete_top_clear = Utils.findRequiredViewAsType(source, R.id.clear_complete_top_clear, "field 'clear_complete_top_clear'", TextView.class);
        target.clear_complete_pp = Utils.findRequiredViewAsType(source, R.id.clear_complete_pp, "field 'clear_complete_pp'", TextView.class);
        // The view is looked up untyped first, so the same reference can both be cast into the
        // field and receive the listener.
        view1 = Utils.findRequiredView(source, R.id.clear_complete_vip_confirm, "field 'clear_complete_vip_confirm' and method 'onClick'");
        target.clear_complete_vip_confirm = Utils.castView(view1, R.id.clear_complete_vip_confirm, "field 'clear_complete_vip_confirm'", ImageView.class);
        // DebouncingOnClickListener filters repeated rapid clicks before calling doClick.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three click views share onClick, so the activity must tell them apart by the
                // view passed in, such as its id.
                target.onClick(p0);
            }
        });
        target.clear_complete_fs = Utils.findRequiredViewAsType(source, R.id.clear_complete_fs, "field 'clear_complete_fs'", TextView.class);
        target.clear_complete_ry = Utils.findRequiredViewAsType(source, R.id.clear_complete_ry, "field 'clear_complete_ry'", RecyclerView.class);
        target.clear_complete_pic = Utils.findRequiredViewAsType(source, R.id.clear_complete_pic, "field 'clear_complete_pic'", ImageView.class);
        target.clear_complete_name = Utils.findRequiredViewAsType(source, R.id.clear_complete_name, "field 'clear_complete_name'", TextView.class);
        target.clear_complete_line = Utils.findRequiredViewAsType(source, R.id.clear_complete_line, "field 'clear_complete_line'", LinearLayout.class);
        view2 = Utils.findRequiredView(source, R.id.clear_complete_confirm, "field 'clear_complete_confirm' and method 'onClick'");
        target.clear_complete_confirm = Utils.castView(view2, R.id.clear_complete_confirm, "field 'clear_complete_confirm'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.clear_complete_des = Utils.findRequiredViewAsType(source, R.id.clear_complete_des, "field 'clear_complete_des'", TextView.class);
        target.clear_complete_gth = Utils.findRequiredViewAsType(source, R.id.clear_complete_gth, "field 'clear_complete_gth'", ImageView.class);
        target.clear_complete_ad_frame = Utils.findRequiredViewAsType(source, R.id.clear_complete_ad_frame, "field 'clear_complete_ad_frame'", RelativeLayout.class);
        target.home_ad_frame_two = Utils.findRequiredViewAsType(source, R.id.home_ad_frame_two, "field 'home_ad_frame_two'", FrameLayout.class);
        target.clear_complete_ad_frame2 = Utils.findRequiredViewAsType(source, R.id.clear_complete_ad_frame2, "field 'clear_complete_ad_frame2'", RelativeLayout.class);
        target.home_ad_frame_two2 = Utils.findRequiredViewAsType(source, R.id.home_ad_frame_two2, "field 'home_ad_frame_two2'", FrameLayout.class);
        // clear_complete_back has no field on the target; only its click is bound.
        view3 = Utils.findRequiredView(source, R.id.clear_complete_back, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClearCompleteActivity target = this.target;
        // A second unbind fails here instead of nulling fields on an activity that may since have
        // been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the guard above catches any later call.
        this.target = null;

        target.clear_complete_tip = null;
        target.clear_complete_top_clear = null;
        target.clear_complete_pp = null;
        target.clear_complete_vip_confirm = null;
        target.clear_complete_fs = null;
        target.clear_complete_ry = null;
        target.clear_complete_pic = null;
        target.clear_complete_name = null;
        target.clear_complete_line = null;
        target.clear_complete_confirm = null;
        target.clear_complete_des = null;
        target.clear_complete_gth = null;
        target.clear_complete_ad_frame = null;
        target.home_ad_frame_two = null;
        target.clear_complete_ad_frame2 = null;
        target.home_ad_frame_two2 = null;

        // Removing the listeners drops the anonymous classes' hold on the activity through the
        // captured target. The view fields are then nulled so this binding keeps no views.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
