/*
 * Binds the app list RecyclerView into AppManageActivity and clears it again on unbind.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

public class AppManageActivity_ViewBinding implements Unbinder {
  private AppManageActivity target;

  public AppManageActivity_ViewBinding(AppManageActivity target) {
    // Without an explicit root, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AppManageActivity_ViewBinding(AppManageActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.app_manager_ry = Utils.findRequiredViewAsType(source, R.id.app_manager_ry, "field 'app_manager_ry'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppManageActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_manager_ry = null;
  }
}
