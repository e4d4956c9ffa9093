/*
 * Binds the activity's ImageView field to the view with id not_manger_iv and clears it again on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

public class NotMangerActivity_ViewBinding implements Unbinder {
  private NotMangerActivity target;

  public NotMangerActivity_ViewBinding(NotMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotMangerActivity_ViewBinding(NotMangerActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not an ImageView.
    target.not_manger_iv = Utils.findRequiredViewAsType(source, R.id.not_manger_iv, "field 'not_manger_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotMangerActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.not_manger_iv = null;
  }
}
