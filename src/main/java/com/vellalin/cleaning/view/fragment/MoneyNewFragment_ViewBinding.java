/*
 * Looks up the fragment's flipper, image and text views in the inflated source view and stores
 * them in its fields, then points three clickable views at the fragment's single onClick handler.
 * The constructor needs an already inflated layout holding every listed id. unbind() undoes this
 * once, nulling the fragment fields and detaching the listeners held through the three View
 * fields.
 */
package com.vellalin.cleaning.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

/**
 * Binds the views of {@link MoneyNewFragment} and routes their clicks to its onClick.
 */
public class MoneyNewFragment_ViewBinding implements Unbinder {
  private MoneyNewFragment target;

  /**
   * Kept only so unbind can detach the listener; the fragment holds the same view as
   * money_new_cj_confirm.
   */
  private View cjConfirmView;

  private View confirmView;

  private View ruleView;

  public MoneyNewFragment_ViewBinding(final MoneyNewFragment target, View source) {
    this.target = target;

    View view;
    target.money_new_vf = Utils.findRequiredViewAsType(source, R.id.money_new_vf, "field 'money_new_vf'", ViewFlipper.class);
    target.money_new_cj_one = Utils.findRequiredViewAsType(source, R.id.money_new_cj_one, "field 'money_new_cj_one'", ImageView.class);
    target.money_new_cj_two = Utils.findRequiredViewAsType(source, R.id.money_new_cj_two, "field 'money_new_cj_two'", ImageView.class);
    target.money_new_cj_three = Utils.findRequiredViewAsType(source, R.id.money_new_cj_three, "field 'money_new_cj_three'", ImageView.class);
    target.money_new_mon_tv = Utils.findRequiredViewAsType(source, R.id.money_new_mon_tv, "field 'money_new_mon_tv'", TextView.class);
    // This view serves as both a field and a click target, so it is looked up untyped first, and a
    // missing id reports both uses in the exception message.
    view = Utils.findRequiredView(source, R.id.money_new_cj_confirm, "field 'money_new_cj_confirm' and method 'onClick'");
    target.money_new_cj_confirm = Utils.castView(view, R.id.money_new_cj_confirm, "field 'money_new_cj_confirm'", ImageView.class);
    cjConfirmView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.money_new_money = Utils.findRequiredViewAsType(source, R.id.money_new_money, "field 'money_new_money'", TextView.class);
    target.money_new_time = Utils.findRequiredViewAsType(source, R.id.money_new_time, "field 'money_new_time'", TextView.class);
    target.money_new_red_tx = Utils.findRequiredViewAsType(source, R.id.money_new_red_tx, "field 'money_new_red_tx'", ImageView.class);
    // This confirm view has no fragment field, so confirmView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.money_new_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The rule view, like the confirm view, exists only to forward clicks, and onClick tells them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.money_rule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyNewFragment target = this.target;
    // Clearing target before the nulling makes a second unbind fail here rather than repeat the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money_new_vf = null;
    target.money_new_cj_one = null;
    target.money_new_cj_two = null;
    target.money_new_cj_three = null;
    target.money_new_mon_tv = null;
    target.money_new_cj_confirm = null;
    target.money_new_money = null;
    target.money_new_time = null;
    target.money_new_red_tx = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes that capture target.
    cjConfirmView.setOnClickListener(null);
    cjConfirmView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
