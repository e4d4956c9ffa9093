/*
 * Connects the start_two fields of StartTwoActivity to views found under a root view, and sends
 * taps on the confirm and close views to the activity's onClick. The one-argument constructor uses
 * the window's decor view as that root. The two-argument constructor performs every lookup and
 * fails if an id is absent or its view has the wrong type. unbind reverses all of this once,
 * clearing the fields and listeners; a second call throws.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.RiseNumberTextView;

public class StartTwoActivity_ViewBinding implements Unbinder {
    private StartTwoActivity target;

    /**
     * These are kept only so unbind can detach the click listeners; the close view has no field on
     * the activity.
     */
    private View view7f080606;
    private View view7f080607;

    public StartTwoActivity_ViewBinding(StartTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StartTwoActivity_ViewBinding(final StartTwoActivity target, View source) {
        this.target = target;

        target.start_two_pic = Utils.findRequiredViewAsType(source, R.id.start_two_pic, "field 'start_two_pic'", ImageView.class);
        target.start_two_num = Utils.findRequiredViewAsType(source, R.id.start_two_num, "field 'start_two_num'", RiseNumberTextView.class);
        target.start_two_finish_pic = Utils.findRequiredViewAsType(source, R.id.start_two_finish_pic, "field 'start_two_finish_pic'", ImageView.class);
        target.start_two = Utils.findRequiredViewAsType(source, R.id.start_two, "field 'start_two'", NestedScrollView.class);
        // The view is looked up once and reused both for the typed field and for the listener.
        view7f080607 = Utils.findRequiredView(source, R.id.start_two_confirm, "field 'start_two_confirm' and method 'onClick'");
        target.start_two_confirm = Utils.castView(view7f080607, R.id.start_two_confirm, "field 'start_two_confirm'", ImageView.class);
        // The debouncing listener drops a tap that arrives before the main thread has finished
        // handling the current one, so a double tap calls onClick once.
        view7f080607.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.start_two_slh = Utils.findRequiredViewAsType(source, R.id.start_two_slh, "field 'start_two_slh'", ImageView.class);
        target.start_confirm_re = Utils.findRequiredViewAsType(source, R.id.start_confirm_re, "field 'start_confirm_re'", RelativeLayout.class);
        view7f080606 = Utils.findRequiredView(source, R.id.start_two_close, "method 'onClick'");
        view7f080606.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StartTwoActivity target = this.target;
        // target is set to null before the fields are cleared, so this check makes any repeat call
        // fail instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.start_two_pic = null;
        target.start_two_num = null;
        target.start_two_finish_pic = null;
        target.start_two = null;
        target.start_two_confirm = null;
        target.start_two_slh = null;
        target.start_confirm_re = null;

        view7f080607.setOnClickListener(null);
        view7f080607 = null;
        view7f080606.setOnClickListener(null);
        view7f080606 = null;
    }
}
