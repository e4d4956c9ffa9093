/*
 * Finds the RecyclerView with id free_order_ry under the given root and stores it in the
 * fragment's field. unbind clears that field and throws if it is called a second time.
 */
package com.vellalin.cleaning.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

public class FreeOrderFragment_ViewBinding implements Unbinder {
  private FreeOrderFragment target;

  public FreeOrderFragment_ViewBinding(FreeOrderFragment target, View source) {
    this.target = target;

    target.free_order_ry = Utils.findRequiredViewAsType(source, R.id.free_order_ry, "field 'free_order_ry'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FreeOrderFragment target = this.target;
    // Nulling target first makes a repeated call fail here instead of clearing the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.free_order_ry = null;
  }
}
