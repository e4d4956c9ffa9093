/*
 * Binds the background ImageView and the RiseNumberTextView into AqsdActivity and nulls them on
 * unbind.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.RiseNumberTextView;

public class AqsdActivity_ViewBinding implements Unbinder {
  private AqsdActivity target;

  public AqsdActivity_ViewBinding(AqsdActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public AqsdActivity_ViewBinding(AqsdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and the field must agree.
    target.aqsdfh_bg = Utils.findRequiredViewAsType(source, R.id.aqsdfh_bg, "field 'aqsdfh_bg'", ImageView.class);
    target.aqsdfh_num = Utils.findRequiredViewAsType(source, R.id.aqsdfh_num, "field 'aqsdfh_num'", RiseNumberTextView.class);
  }

  @Override
  public void unbind() {
    AqsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind single-use; a second call throws.
    this.target = null;

    target.aqsdfh_bg = null;
    target.aqsdfh_num = null;
  }
}
