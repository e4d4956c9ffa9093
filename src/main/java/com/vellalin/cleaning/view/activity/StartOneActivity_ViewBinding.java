/*
 * Connects StartOneActivity's ButterKnife fields and its click handler to the views of its layout.
 * The one-argument constructor uses the window's decor view as the root. The main constructor
 * looks up each required view by id and casts it. For close and confirm it also keeps the view and
 * sets a DebouncingOnClickListener that forwards to target.onClick. unbind clears every field and
 * both listeners, and a second call throws IllegalStateException.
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

public class StartOneActivity_ViewBinding implements Unbinder {
  private StartOneActivity target;

  /**
   * Held only so that unbind can remove the click listener from this view.
   */
  private View startOneCloseView;

  private View startOneConfirmView;

  public StartOneActivity_ViewBinding(StartOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartOneActivity_ViewBinding(final StartOneActivity target, View source) {
    this.target = target;

    View view;
    target.start_one_pic = Utils.findRequiredViewAsType(source, R.id.start_one_pic, "field 'start_one_pic'", ImageView.class);
    target.start_one_num = Utils.findRequiredViewAsType(source, R.id.start_one_num, "field 'start_one_num'", RiseNumberTextView.class);
    target.start_one_finish_pic = Utils.findRequiredViewAsType(source, R.id.start_one_finish_pic, "field 'start_one_finish_pic'", ImageView.class);
    target.start_size = Utils.findRequiredViewAsType(source, R.id.start_size, "field 'start_size'", TextView.class);
    target.start_one = Utils.findRequiredViewAsType(source, R.id.start_one, "field 'start_one'", NestedScrollView.class);
    // findRequiredView throws if the id is absent; the description string names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.start_one_close, "field 'start_one_close' and method 'onClick'");
    target.start_one_close = Utils.castView(view, R.id.start_one_close, "field 'start_one_close'", RelativeLayout.class);
    startOneCloseView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_one_confirm, "field 'start_one_confirm' and method 'onClick'");
    target.start_one_confirm = Utils.castView(view, R.id.start_one_confirm, "field 'start_one_confirm'", ImageView.class);
    startOneConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    StartOneActivity target = this.target;
    // A null target means unbind already ran, so the bindings are not cleared twice.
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

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    startOneCloseView.setOnClickListener(null);
    startOneCloseView = null;
    startOneConfirmView.setOnClickListener(null);
    startOneConfirmView = null;
  }
}
