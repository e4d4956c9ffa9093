/*
 * Finds the fragment's text, image, list and frame views in the inflated source and assigns them
 * to its fields, then routes clicks from two views to its onClick. Every id must exist in the
 * layout, or the lookup throws. unbind() may run once: it nulls the fragment fields and removes
 * both listeners.
 */
package com.vellalin.cleaning.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;

/**
 * Binds the views of {@link SafeFragment} and routes their clicks to its onClick.
 */
public class SafeFragment_ViewBinding implements Unbinder {
  private SafeFragment target;

  /**
   * Held only for unbind, since safe_kmyh on the fragment is nulled separately.
   */
  private View kmyhView;

  /**
   * The bbcs view has no fragment field, so this is its only reference for detaching the listener.
   */
  private View bbcsView;

  public SafeFragment_ViewBinding(final SafeFragment target, View source) {
    this.target = target;

    View view;
    target.safe_top_pp = Utils.findRequiredViewAsType(source, R.id.safe_top_pp, "field 'safe_top_pp'", TextView.class);
    target.safe_bd_pp = Utils.findRequiredViewAsType(source, R.id.safe_bd_pp, "field 'safe_bd_pp'", TextView.class);
    target.safe_num_people = Utils.findRequiredViewAsType(source, R.id.safe_num_people, "field 'safe_num_people'", TextView.class);
    target.safe_pp = Utils.findRequiredViewAsType(source, R.id.safe_pp, "field 'safe_pp'", TextView.class);
    target.safe_kd_tv = Utils.findRequiredViewAsType(source, R.id.safe_kd_tv, "field 'safe_kd_tv'", TextView.class);
    target.safe_top_pic = Utils.findRequiredViewAsType(source, R.id.safe_top_pic, "field 'safe_top_pic'", ImageView.class);
    target.safe_gth = Utils.findRequiredViewAsType(source, R.id.safe_gth, "field 'safe_gth'", ImageView.class);
    target.safe_ry = Utils.findRequiredViewAsType(source, R.id.safe_ry, "field 'safe_ry'", RecyclerView.class);
    target.safe_frame = Utils.findRequiredViewAsType(source, R.id.safe_frame, "field 'safe_frame'", FrameLayout.class);
    // Looked up untyped and then cast, because the view is both stored and clickable, and the
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.safe_kmyh, "field 'safe_kmyh' and method 'onClick'");
    target.safe_kmyh = Utils.castView(view, R.id.safe_kmyh, "field 'safe_kmyh'", ImageView.class);
    kmyhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Its taps reach the same onClick as safe_kmyh, which must distinguish them by view.
    view = Utils.findRequiredView(source, R.id.safe_bbcs, "method 'onClick'");
    bbcsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SafeFragment target = this.target;
    // Reading target into a local before nulling lets the fields be cleared while blocking a
    // repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safe_top_pp = null;
    target.safe_bd_pp = null;
    target.safe_num_people = null;
    target.safe_pp = null;
    target.safe_kd_tv = null;
    target.safe_top_pic = null;
    target.safe_gth = null;
    target.safe_ry = null;
    target.safe_frame = null;
    target.safe_kmyh = null;

    // Detaching listeners removes the captured fragment reference from views that may outlive it.
    kmyhView.setOnClickListener(null);
    kmyhView = null;
    bbcsView.setOnClickListener(null);
    bbcsView = null;
  }
}
