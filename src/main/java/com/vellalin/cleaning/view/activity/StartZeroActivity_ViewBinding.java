/*
 * Connects the start_one fields of StartZeroActivity to views found under a root view, and sends
 * taps on the close and confirm views to the activity's onClick, which tells them apart by view
 * id. The one-argument constructor roots every lookup at the window's decor view. The two-argument
 * constructor finds each view and fails if an id is missing or its view is not of the expected
 * type. unbind runs once, clearing the ten fields and both listeners; a later call throws.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.RiseNumberTextView;

public class StartZeroActivity_ViewBinding implements Unbinder {
    private StartZeroActivity target;

    /**
     * Both clickable views are held here so unbind can remove their listeners after the activity
     * fields are cleared.
     */
    private View view7f0805f6;
    private View view7f0805f7;

    public StartZeroActivity_ViewBinding(StartZeroActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StartZeroActivity_ViewBinding(final StartZeroActivity target, View source) {
        this.target = target;

        target.start_one_pic = Utils.findRequiredViewAsType(source, R.id.start_one_pic, "field 'start_one_pic'", ImageView.class);
        target.start_one_num = Utils.findRequiredViewAsType(source, R.id.start_one_num, "field 'start_one_num'", RiseNumberTextView.class);
        target.start_one_finish_pic = Utils.findRequiredViewAsType(source, R.id.start_one_finish_pic, "field 'start_one_finish_pic'", ImageView.class);
        target.start_size = Utils.findRequiredViewAsType(source, R.id.start_size, "field 'start_size'", TextView.class);
        target.start_one = Utils.findRequiredViewAsType(source, R.id.start_one, "field 'start_one'", NestedScrollView.class);
        // start_one_close is both a bound field and a click target, so the plain lookup is cast
        // afterwards rather than using findRequiredViewAsType.
        view7f0805f6 = Utils.findRequiredView(source, R.id.start_one_close, "field 'start_one_close' and method 'onClick'");
        target.start_one_close = Utils.castView(view7f0805f6, R.id.start_one_close, "field 'start_one_close'", RelativeLayout.class);
        view7f0805f6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0805f7 = Utils.findRequiredView(source, R.id.start_one_confirm, "field 'start_one_confirm' and method 'onClick'");
        target.start_one_confirm = Utils.castView(view7f0805f7, R.id.start_one_confirm, "field 'start_one_confirm'", ImageView.class);
        // The listener is debounced: a second tap that arrives before the first has been
        // dispatched is dropped.
        view7f0805f7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.start_one_confirm2 = Utils.findRequiredViewAsType(source, R.id.start_one_confirm2, "field 'start_one_confirm2'", TextView.class);
        target.start_one_slh = Utils.findRequiredViewAsType(source, R.id.start_one_slh, "field 'start_one_slh'", ImageView.class);
        target.start_confirm_re = Utils.findRequiredViewAsType(source, R.id.start_confirm_re, "field 'start_confirm_re'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StartZeroActivity target = this.target;
        // Clearing target first makes this guard reject a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.start_one_pic = null;
        target.start_one_num = null;
        target.start_one_finish_pic = null;
        target.start_size = null;
        target.start_one = null;
        target.start_one_close = null;
        target.start_one_confirm = null;
        target.start_one_confirm2 = null;
        target.start_one_slh = null;
        target.start_confirm_re = null;

        // Detaching the listeners drops their references to the activity, which the anonymous
        // classes capture through the final target parameter.
        view7f0805f6.setOnClickListener(null);
        view7f0805f6 = null;
        view7f0805f7.setOnClickListener(null);
        view7f0805f7 = null;
    }
}
