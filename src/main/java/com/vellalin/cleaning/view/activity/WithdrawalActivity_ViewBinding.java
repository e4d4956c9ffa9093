/*
 * Fills the eight view fields of WithdrawalActivity from its layout and sends clicks on two views
 * to its onClick, which tells them apart by view id. The one-argument constructor uses the
 * window's decor view as the search root. unbind reverses both steps, and calling it a second time
 * throws.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Kept only so that unbind can detach the listener from this view.
   */
  private View view7f0806c1;

  private View view7f0806bf;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from the layout or has
    // another type, so a layout change shows up at once.
    target.with_drawal_one = Utils.findRequiredViewAsType(source, R.id.with_drawal_one, "field 'with_drawal_one'", TextView.class);
    target.with_drawal_two = Utils.findRequiredViewAsType(source, R.id.with_drawal_two, "field 'with_drawal_two'", TextView.class);
    target.with_drawal_three = Utils.findRequiredViewAsType(source, R.id.with_drawal_three, "field 'with_drawal_three'", TextView.class);
    target.with_drawal_four = Utils.findRequiredViewAsType(source, R.id.with_drawal_four, "field 'with_drawal_four'", TextView.class);
    target.with_drawal_name = Utils.findRequiredViewAsType(source, R.id.with_drawal_name, "field 'with_drawal_name'", EditText.class);
    target.with_drawal_zh = Utils.findRequiredViewAsType(source, R.id.with_drawal_zh, "field 'with_drawal_zh'", EditText.class);
    target.with_drawal_lj = Utils.findRequiredViewAsType(source, R.id.with_drawal_lj, "field 'with_drawal_lj'", TextView.class);
    target.with_drawal_money = Utils.findRequiredViewAsType(source, R.id.with_drawal_money, "field 'with_drawal_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.with_drawal_jl, "method 'onClick'");
    view7f0806c1 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.with_drawal_confirm, "method 'onClick'");
    view7f0806bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // target is nulled first, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.with_drawal_one = null;
    target.with_drawal_two = null;
    target.with_drawal_three = null;
    target.with_drawal_four = null;
    target.with_drawal_name = null;
    target.with_drawal_zh = null;
    target.with_drawal_lj = null;
    target.with_drawal_money = null;

    // Detaching the listeners drops the views' references to the activity held through the
    // anonymous classes.
    view7f0806c1.setOnClickListener(null);
    view7f0806c1 = null;
    view7f0806bf.setOnClickListener(null);
    view7f0806bf = null;
  }
}
