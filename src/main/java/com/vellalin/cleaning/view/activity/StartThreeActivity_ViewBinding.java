/*
 * Connects StartThreeActivity's annotated fields and its onClick method to the views of its
 * layout. The constructor looks up each required view by ID, casts it to the field's type and
 * stores it on the activity, and it routes clicks on the confirm and close views to
 * target.onClick; unbind() undoes all of this. The lookups start from the activity's views, so the
 * binding only works once the content view has been set.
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

public class StartThreeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(), which sets it to null and uses that null to detect a second call.
     */
    private StartThreeActivity target;

    /**
     * Kept so unbind() can remove the click listeners installed here.
     */
    private View startThreeConfirmView;
    private View startThreeCloseView;

    public StartThreeActivity_ViewBinding(StartThreeActivity target) {
        // For an activity, the lookup starts at the window's decor view, which contains the
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    public StartThreeActivity_ViewBinding(final StartThreeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is absent or the view has another type; the
        // description string names the field in that error.
        target.start_three_pic = Utils.findRequiredViewAsType(source, R.id.start_three_pic, "field 'start_three_pic'", ImageView.class);
        target.start_three_finish_pic = Utils.findRequiredViewAsType(source, R.id.start_three_finish_pic, "field 'start_three_finish_pic'", ImageView.class);
        target.start_three = Utils.findRequiredViewAsType(source, R.id.start_three, "field 'start_three'", NestedScrollView.class);
        // The confirm view is looked up once as a plain View because it serves both the field,
        // after a cast, and the onClick binding.
        View confirmView = Utils.findRequiredView(source, R.id.start_three_confirm, "field 'start_three_confirm' and method 'onClick'");
        target.start_three_confirm = Utils.castView(confirmView, R.id.start_three_confirm, "field 'start_three_confirm'", ImageView.class);
        startThreeConfirmView = confirmView;
        // DebouncingOnClickListener drops a repeat click that arrives immediately after another,
        // so a fast double tap runs onClick once.
        startThreeConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.start_three_slh = Utils.findRequiredViewAsType(source, R.id.start_three_slh, "field 'start_three_slh'", ImageView.class);
        View closeView = Utils.findRequiredView(source, R.id.start_three_close, "field 'start_three_close' and method 'onClick'");
        target.start_three_close = Utils.castView(closeView, R.id.start_three_close, "field 'start_three_close'", RelativeLayout.class);
        startThreeCloseView = closeView;
        startThreeCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.start_confirm_re = Utils.findRequiredViewAsType(source, R.id.start_confirm_re, "field 'start_confirm_re'", RelativeLayout.class);
        target.start_three_confirm2 = Utils.findRequiredViewAsType(source, R.id.start_three_confirm2, "field 'start_three_confirm2'", TextView.class);
    }

    @Override
    public void unbind() {
        StartThreeActivity target = this.target;
        // A second unbind() fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.start_three_pic = null;
        target.start_three_finish_pic = null;
        target.start_three = null;
        target.start_three_confirm = null;
        target.start_three_slh = null;
        target.start_three_close = null;
        target.start_confirm_re = null;
        target.start_three_confirm2 = null;
        // Removing the listeners drops the anonymous classes' references to the activity.
        startThreeConfirmView.setOnClickListener(null);
        startThreeConfirmView = null;
        startThreeCloseView.setOnClickListener(null);
        startThreeCloseView = null;
    }
}
