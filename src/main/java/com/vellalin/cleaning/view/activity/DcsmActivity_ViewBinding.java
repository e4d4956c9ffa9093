package com.vellalin.cleaning.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.RiseNumberTextView;

public class DcsmActivity_ViewBinding implements Unbinder {
  private DcsmActivity target;

  public DcsmActivity_ViewBinding(DcsmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DcsmActivity_ViewBinding(DcsmActivity target, View source) {
    this.target = target;

    target.dcyh_bg = Utils.findRequiredViewAsType(source, R.id.aqsdfh_bg, "field 'dcyh_bg'", ImageView.class);
    target.dcyh_tv_two = Utils.findRequiredViewAsType(source, R.id.aqsdfh_num, "field 'dcyh_tv_two'", RiseNumberTextView.class);
  }

  @Override
  public void unbind() {
    DcsmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dcyh_bg = null;
    target.dcyh_tv_two = null;
  }
}
