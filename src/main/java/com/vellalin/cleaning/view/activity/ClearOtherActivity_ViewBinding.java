/*
 * Wires ClearOtherActivity to its layout in the same way as the CPU screen's binding. Ten required
 * views are found by id, cast, and stored in fields. Confirm and back get debouncing listeners
 * that forward to the activity's onClick. unbind() nulls each field and detaches both listeners,
 * and a second call throws. Compared with the CPU binding, it also binds clear_other_pic,
 * clear_other_line and clear_other_mb, and it does not bind clear_other_dw or clear_cpu_line.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.RiseNumberTextView;

/**
 * Binds ClearOtherActivity's fields and its two click handlers to views under the given source,
 * and undoes that in unbind().
 */
public class ClearOtherActivity_ViewBinding implements Unbinder {
    private ClearOtherActivity target;

    private View view1;
    private View view2;

    public ClearOtherActivity_ViewBinding(ClearOtherActivity target) {
        // Looks views up under the window's decor view, so the activity must have set its content
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public ClearOtherActivity_ViewBinding(final ClearOtherActivity target, View source) {
        this.target = target;

        // Throws unless the view with this id is a RiseNumberTextView.
        target.clear_other_num = Utils.findRequiredViewAsType(source, R.id.clear_other_num, "field 'clear_other_num'", RiseNumberTextView.class);
        target.clear_other_pic = Utils.findRequiredViewAsType(source, R.id.clear_other_pic, "field 'clear_other_pic'", ImageView.class);
        target.clear_other_pic2 = Utils.findRequiredViewAsType(source, R.id.clear_other_pic2, "field 'clear_other_pic2'", ImageView.class);
        target.clear_other_line = Utils.findRequiredViewAsType(source, R.id.clear_other_line, "field 'clear_other_line'", LinearLayout.class);
        target.clear_other_name = Utils.findRequiredViewAsType(source, R.id.clear_other_name, "field 'clear_other_name'", TextView.class);
        target.clear_other_des = Utils.findRequiredViewAsType(source, R.id.clear_other_des, "field 'clear_other_des'", TextView.class);
        target.clear_other_ry = Utils.findRequiredViewAsType(source, R.id.clear_other_ry, "field 'clear_other_ry'", RecyclerView.class);
        // mBannerContainer comes from id clear_other_one, so the field and the id do not share a
        // name.
        target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.clear_other_one, "field 'mBannerContainer'", FrameLayout.class);
        // Looked up untyped, so one reference serves both the cast into clear_confirm and the
        // listener.
        view1 = Utils.findRequiredView(source, R.id.clear_confirm, "field 'clear_confirm' and method 'onClick'");
        target.clear_confirm = Utils.castView(view1, R.id.clear_confirm, "field 'clear_confirm'", TextView.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound after the confirm listener. The order of lookups does not matter, because each one
        // is independent.
        target.clear_other_mb = Utils.findRequiredViewAsType(source, R.id.clear_other_mb, "field 'clear_other_mb'", TextView.class);
        // clear_other_back has no field on the target; only its click is bound.
        view2 = Utils.findRequiredView(source, R.id.clear_other_back, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClearOtherActivity target = this.target;
        // Guards against a second unbind, which would otherwise null the fields of an activity
        // that may already be bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clear_other_num = null;
        target.clear_other_pic = null;
        target.clear_other_pic2 = null;
        target.clear_other_line = null;
        target.clear_other_name = null;
        target.clear_other_des = null;
        target.clear_other_ry = null;
        target.mBannerContainer = null;
        target.clear_confirm = null;
        target.clear_other_mb = null;

        // Removing the listeners releases the target they captured. The view fields are then
        // nulled so this object holds no views.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
