/*
 * Looks up PopRedActivity's three views in the layout, assigns them to its fields and sends taps
 * on the two images to its onClick; unbind undoes all of this.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.RiseNumberTextView;

public class PopRedActivity_ViewBinding implements Unbinder {
  private PopRedActivity target;

  private View popRedPicView;
  private View popRedTwoView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public PopRedActivity_ViewBinding(PopRedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PopRedActivity_ViewBinding(final PopRedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pop_red_pic, "field 'pop_red_pic' and method 'onClick'");
    target.pop_red_pic = Utils.castView(view, R.id.pop_red_pic, "field 'pop_red_pic'", ImageView.class);
    popRedPicView = view;
    // The debouncing listener drops taps that arrive in quick succession, so one tap cannot finish
    // the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pop_red_num = Utils.findRequiredViewAsType(source, R.id.pop_red_num, "field 'pop_red_num'", RiseNumberTextView.class);
    view = Utils.findRequiredView(source, R.id.pop_red_two, "field 'pop_red_two' and method 'onClick'");
    target.pop_red_two = Utils.castView(view, R.id.pop_red_two, "field 'pop_red_two'", ImageView.class);
    popRedTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PopRedActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pop_red_pic = null;
    target.pop_red_num = null;
    target.pop_red_two = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    popRedPicView.setOnClickListener(null);
    popRedPicView = null;
    popRedTwoView.setOnClickListener(null);
    popRedTwoView = null;
  }
}
