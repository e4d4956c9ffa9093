/*
 * Wires the five phone_info TextView fields of PhoneInfoActivity to views in its layout and sets
 * them to null on unbind. The two-argument constructor does the lookups, and the one-argument form
 * passes the window's decor view as the source. unbind works once; after that the target reference
 * is gone.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

public class PhoneInfoActivity_ViewBinding implements Unbinder {
  private PhoneInfoActivity target;

  public PhoneInfoActivity_ViewBinding(PhoneInfoActivity target) {
    // Searching the decor view means the content view must already be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneInfoActivity_ViewBinding(PhoneInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so a layout change
    // fails at bind time rather than later.
    target.phone_info_one = Utils.findRequiredViewAsType(source, R.id.phone_info_one, "field 'phone_info_one'", TextView.class);
    target.phone_info_two = Utils.findRequiredViewAsType(source, R.id.phone_info_two, "field 'phone_info_two'", TextView.class);
    target.phone_info_three = Utils.findRequiredViewAsType(source, R.id.phone_info_three, "field 'phone_info_three'", TextView.class);
    target.phone_info_four = Utils.findRequiredViewAsType(source, R.id.phone_info_four, "field 'phone_info_four'", TextView.class);
    target.phone_info_five = Utils.findRequiredViewAsType(source, R.id.phone_info_five, "field 'phone_info_five'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneInfoActivity target = this.target;
    // A null target marks the binding as spent, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_info_one = null;
    target.phone_info_two = null;
    target.phone_info_three = null;
    target.phone_info_four = null;
    target.phone_info_five = null;
  }
}
