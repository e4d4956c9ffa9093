/*
 * Connects StartFourActivity's annotated fields to views in its layout by id, and routes clicks on
 * the confirm and close views to its onClick. Every lookup is required, so binding must happen
 * after the layout has been set. unbind() reverses each field assignment and both listeners, so
 * the views no longer reference the activity.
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

public class StartFourActivity_ViewBinding implements Unbinder {
  private StartFourActivity target;

  /**
   * Kept only so unbind() can remove the click listeners set in the constructor.
   */
  private View startFourConfirmView;
  private View startFourCloseView;

  public StartFourActivity_ViewBinding(StartFourActivity target) {
    // Uses the window's decor view as the lookup root, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public StartFourActivity_ViewBinding(final StartFourActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout or
    // the view has another type, and the message names the field.
    target.start_four_pic = Utils.findRequiredViewAsType(source, R.id.start_four_pic, "field 'start_four_pic'", ImageView.class);
    target.start_four_finish_pic = Utils.findRequiredViewAsType(source, R.id.start_four_finish_pic, "field 'start_four_finish_pic'", ImageView.class);
    target.start_four_num = Utils.findRequiredViewAsType(source, R.id.start_four_num, "field 'start_four_num'", TextView.class);
    target.start_four = Utils.findRequiredViewAsType(source, R.id.start_four, "field 'start_four'", NestedScrollView.class);
    // The view is looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.start_four_confirm, "field 'start_four_confirm' and method 'onClick'");
    target.start_four_confirm = Utils.castView(view, R.id.start_four_confirm, "field 'start_four_confirm'", ImageView.class);
    startFourConfirmView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a double tap on confirm does not
    // start the scan and ad load twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.start_four_confirm2 = Utils.findRequiredViewAsType(source, R.id.start_four_confirm2, "field 'start_four_confirm2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_four_close, "field 'start_four_close' and method 'onClick'");
    target.start_four_close = Utils.castView(view, R.id.start_four_close, "field 'start_four_close'", RelativeLayout.class);
    startFourCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.start_four_slh = Utils.findRequiredViewAsType(source, R.id.start_four_slh, "field 'start_four_slh'", ImageView.class);
    target.start_confirm_re = Utils.findRequiredViewAsType(source, R.id.start_confirm_re, "field 'start_confirm_re'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StartFourActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at the check above.
    this.target = null;

    target.start_four_pic = null;
    target.start_four_finish_pic = null;
    target.start_four_num = null;
    target.start_four = null;
    target.start_four_confirm = null;
    target.start_four_confirm2 = null;
    target.start_four_close = null;
    target.start_four_slh = null;
    target.start_confirm_re = null;

    // Removing the listeners drops the reference each view's anonymous listener holds to the
    // activity.
    startFourConfirmView.setOnClickListener(null);
    startFourConfirmView = null;
    startFourCloseView.setOnClickListener(null);
    startFourCloseView = null;
  }
}
