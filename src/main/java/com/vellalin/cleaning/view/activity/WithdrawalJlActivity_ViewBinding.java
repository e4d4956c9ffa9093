/*
 * Fills the list and refresh-layout fields of WithdrawalJlActivity and clears them on unbind. No
 * click handlers are bound.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

public class WithdrawalJlActivity_ViewBinding implements Unbinder {
  private WithdrawalJlActivity target;

  public WithdrawalJlActivity_ViewBinding(WithdrawalJlActivity target) {
    // The window's decor view is the root searched for both views.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalJlActivity_ViewBinding(WithdrawalJlActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.with_drawal_jl_ry = Utils.findRequiredViewAsType(source, R.id.with_drawal_jl_ry, "field 'with_drawal_jl_ry'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawalJlActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.with_drawal_jl_ry = null;
  }
}
