/*
 * Binds a GuideJhActivity's views and tip click to its view tree: the constructor looks up three
 * required views by id into the activity's fields and routes a debounced click on the tip view to
 * the activity's onClick, while unbind clears those fields and the listener and may run only once.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

public class GuideJhActivity_ViewBinding implements Unbinder {
    private GuideJhActivity target;

    private View view7f080155;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public GuideJhActivity_ViewBinding(GuideJhActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideJhActivity_ViewBinding(final GuideJhActivity target, View source) {
        this.target = target;

        target.guide_jh_pic = Utils.findRequiredViewAsType(source, R.id.guide_jh_pic, "field 'guide_jh_pic'", ImageView.class);
        target.guide_jh_tv1 = Utils.findRequiredViewAsType(source, R.id.guide_jh_tv1, "field 'guide_jh_tv1'", TextView.class);
        target.guide_jh_tv2 = Utils.findRequiredViewAsType(source, R.id.guide_jh_tv2, "field 'guide_jh_tv2'", TextView.class);
        // Kept in a field so unbind can detach the listener; findRequiredView throws if the id is
        // absent from the source tree.
        view7f080155 = Utils.findRequiredView(source, R.id.guide_tip, "method 'onClick'");
        view7f080155.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GuideJhActivity target = this.target;
        // The first unbind nulls target, so a second call fails here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guide_jh_pic = null;
        target.guide_jh_tv1 = null;
        target.guide_jh_tv2 = null;

        view7f080155.setOnClickListener(null);
        view7f080155 = null;
    }
}
