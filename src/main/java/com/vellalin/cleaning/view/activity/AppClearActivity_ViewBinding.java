/*
 * Binds the RecyclerView and confirm TextView into AppClearActivity's fields and nulls them again
 * on unbind.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

public class AppClearActivity_ViewBinding implements Unbinder {
  private AppClearActivity target;

  public AppClearActivity_ViewBinding(AppClearActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AppClearActivity_ViewBinding(AppClearActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is absent or of another type, naming the field in
    // its message.
    target.app_clear_ry = Utils.findRequiredViewAsType(source, R.id.app_clear_ry, "field 'app_clear_ry'", RecyclerView.class);
    target.clear_confirm = Utils.findRequiredViewAsType(source, R.id.clear_confirm, "field 'clear_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    AppClearActivity target = this.target;
    // Single use: a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer holds them after unbind.
    target.app_clear_ry = null;
    target.clear_confirm = null;
  }
}
