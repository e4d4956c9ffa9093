/*
 * Binds the pop_load_pic and pop_load_slh ImageView fields of PopLoadActivity to their layout
 * views and sets them back to null on unbind, which can be called only once.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

public class PopLoadActivity_ViewBinding implements Unbinder {
  private PopLoadActivity target;

  public PopLoadActivity_ViewBinding(PopLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PopLoadActivity_ViewBinding(PopLoadActivity target, View source) {
    this.target = target;

    // Both lookups throw if an id is missing or the view is not an ImageView, so binding fails
    // rather than leaving a field null.
    target.pop_load_pic = Utils.findRequiredViewAsType(source, R.id.pop_load_pic, "field 'pop_load_pic'", ImageView.class);
    target.pop_load_slh = Utils.findRequiredViewAsType(source, R.id.pop_load_slh, "field 'pop_load_slh'", ImageView.class);
  }

  @Override
  public void unbind() {
    PopLoadActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pop_load_pic = null;
    target.pop_load_slh = null;
  }
}
