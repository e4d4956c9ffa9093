/*
 * Looks up the background image and counting text view of KmyhActivity's layout and assigns them
 * to the activity's fields. No click listeners are bound, so unbind only has to null those two
 * fields.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.RiseNumberTextView;

public class KmyhActivity_ViewBinding implements Unbinder {
    private KmyhActivity target;

    @UiThread
    public KmyhActivity_ViewBinding(KmyhActivity target) {
        // The decor view search needs the content view already set; otherwise the required ids are
        // missing and construction throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KmyhActivity_ViewBinding(KmyhActivity target, View source) {
        this.target = target;

        target.aqsdfh_bg = Utils.findRequiredViewAsType(source, R.id.aqsdfh_bg, "field 'aqsdfh_bg'", ImageView.class);
        target.aqsdfh_num = Utils.findRequiredViewAsType(source, R.id.aqsdfh_num, "field 'aqsdfh_num'", RiseNumberTextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        KmyhActivity target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aqsdfh_bg = null;
        target.aqsdfh_num = null;

    }
}
