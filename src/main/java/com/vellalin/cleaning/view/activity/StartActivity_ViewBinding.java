/*
 * Connects StartActivity to its layout. It looks up each bound view by id, casts it into the
 * matching field, and routes taps on the confirm and close views to the activity's onClick. unbind
 * reverses all of it once, nulling the fields and detaching both click listeners.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.RiseNumberTextView;
import com.robinhood.ticker.TickerView;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View startConfirmView;

  private View startCloseView;

  public StartActivity_ViewBinding(StartActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // changes fail at bind time.
    target.start_first = Utils.findRequiredViewAsType(source, R.id.start_first, "field 'start_first'", LinearLayout.class);
    target.start_bg = Utils.findRequiredViewAsType(source, R.id.start_bg, "field 'start_bg'", ImageView.class);
    target.start_use_line = Utils.findRequiredViewAsType(source, R.id.start_use_line, "field 'start_use_line'", LinearLayout.class);
    target.start_use_true = Utils.findRequiredViewAsType(source, R.id.start_use_true, "field 'start_use_true'", TextView.class);
    target.start_use_false = Utils.findRequiredViewAsType(source, R.id.start_use_false, "field 'start_use_false'", TextView.class);
    target.start_use_all = Utils.findRequiredViewAsType(source, R.id.start_use_all, "field 'start_use_all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_confirm, "field 'start_confirm' and method 'onClick'");
    target.start_confirm = Utils.castView(view, R.id.start_confirm, "field 'start_confirm'", TextView.class);
    // Both clickable views are kept in fields so that unbind can remove their listeners.
    startConfirmView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so one rapid double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.numView = Utils.findRequiredViewAsType(source, R.id.start_nc_num, "field 'numView'", TickerView.class);
    target.start_num = Utils.findRequiredViewAsType(source, R.id.start_num, "field 'start_num'", RiseNumberTextView.class);
    target.start_confirm_line = Utils.findRequiredViewAsType(source, R.id.start_confirm_line, "field 'start_confirm_line'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_close, "field 'start_close' and method 'onClick'");
    target.start_close = Utils.castView(view, R.id.start_close, "field 'start_close'", RelativeLayout.class);
    startCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind throws instead of clearing bindings that no longer exist.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_first = null;
    target.start_bg = null;
    target.start_use_line = null;
    target.start_use_true = null;
    target.start_use_false = null;
    target.start_use_all = null;
    target.start_confirm = null;
    target.numView = null;
    target.start_num = null;
    target.start_confirm_line = null;
    target.start_close = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // back into it.
    startConfirmView.setOnClickListener(null);
    startConfirmView = null;
    startCloseView.setOnClickListener(null);
    startCloseView = null;
  }
}
