/*
 * Connects a MoneyFragment to its layout. The constructor finds each required view by id under
 * source and stores it in the fragment's field. Four views get a debouncing click listener that
 * forwards to the fragment's onClick(View). money_tx and money_rule have no fragment field, so
 * only the private click-view fields kept for unbind reach them. unbind clears every field and
 * detaches all four listeners, and it throws if called twice.
 */
package com.vellalin.cleaning.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;
import com.superluo.textbannerlibrary.TextBannerView;

public class MoneyFragment_ViewBinding implements Unbinder {
    private MoneyFragment target;

    /**
     * Held so unbind can detach listeners that capture target; otherwise the views would keep the
     * fragment reachable.
     */
    private View firstReClickView;
    private View confirmClickView;
    private View txClickView;
    private View ruleClickView;

    /**
     * Every id must exist under source with the expected class, or the lookup throws with the
     * quoted description. So once this returns, all of the fragment's bound fields are non-null.
     */
    public MoneyFragment_ViewBinding(final MoneyFragment target, View source) {
        this.target = target;
        target.money_num = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'money_num'", TextView.class);
        target.money_cache = Utils.findRequiredViewAsType(source, R.id.money_cache, "field 'money_cache'", TextView.class);
        target.money_cishu = Utils.findRequiredViewAsType(source, R.id.money_cishu, "field 'money_cishu'", TextView.class);
        target.money_top_one_line = Utils.findRequiredViewAsType(source, R.id.money_top_one_line, "field 'money_top_one_line'", LinearLayout.class);
        target.money_top_two = Utils.findRequiredViewAsType(source, R.id.money_top_two, "field 'money_top_two'", TextView.class);
        target.money_top_two_tip = Utils.findRequiredViewAsType(source, R.id.money_top_two_tip, "field 'money_top_two_tip'", TextView.class);
        target.money_top_two_line = Utils.findRequiredViewAsType(source, R.id.money_top_two_line, "field 'money_top_two_line'", LinearLayout.class);
        target.money_banner = Utils.findRequiredViewAsType(source, R.id.money_banner, "field 'money_banner'", TextBannerView.class);
        target.money_banner_two = Utils.findRequiredViewAsType(source, R.id.money_banner_two, "field 'money_banner_two'", TextBannerView.class);
        target.bg_money_iv = Utils.findRequiredViewAsType(source, R.id.bg_money_iv, "field 'bg_money_iv'", ImageView.class);
        target.money_top_re = Utils.findRequiredViewAsType(source, R.id.money_top_re, "field 'money_top_re'", RelativeLayout.class);
        target.money_top_circle = Utils.findRequiredViewAsType(source, R.id.money_top_circle, "field 'money_top_circle'", ImageView.class);
        // Shared local for the clickable views. For money_first_re and money_confirm the same view
        // is cast into the fragment field and also kept for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.money_first_re, "field 'money_first_re' and method 'onClick'");
        target.money_first_re = Utils.castView(view, R.id.money_first_re, "field 'money_first_re'", RelativeLayout.class);
        firstReClickView = view;
        // Repeat taps are dropped until the listener re-enables itself, and the flag is shared
        // across these listeners, so one tap briefly blocks the others too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_confirm, "field 'money_confirm' and method 'onClick'");
        target.money_confirm = Utils.castView(view, R.id.money_confirm, "field 'money_confirm'", ImageView.class);
        confirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // money_confirm_two and money_tx_num are looked up as images but get no listener, so
        // unbind only nulls their fields.
        target.money_confirm_two = Utils.findRequiredViewAsType(source, R.id.money_confirm_two, "field 'money_confirm_two'", ImageView.class);
        target.money_tx_num = Utils.findRequiredViewAsType(source, R.id.money_tx_num, "field 'money_tx_num'", ImageView.class);
        // Click-only binding: with no fragment field, txClickView is the only reference to this
        // view that the binding holds.
        view = Utils.findRequiredView(source, R.id.money_tx, "method 'onClick'");
        txClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_rule, "method 'onClick'");
        ruleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulling target first turns a second call into an IllegalStateException rather than a second
     * clearing pass.
     */
    @Override
    public void unbind() {
        MoneyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.money_num = null;
        target.money_cache = null;
        target.money_cishu = null;
        target.money_top_one_line = null;
        target.money_top_two = null;
        target.money_top_two_tip = null;
        target.money_top_two_line = null;
        target.money_banner = null;
        target.money_banner_two = null;
        target.bg_money_iv = null;
        target.money_top_re = null;
        target.money_top_circle = null;
        target.money_first_re = null;
        target.money_confirm = null;
        target.money_confirm_two = null;
        target.money_tx_num = null;

        // The listeners capture target, so they are removed from the views before the references
        // are dropped, leaving no path from the views back to the fragment.
        firstReClickView.setOnClickListener(null);
        firstReClickView = null;
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
        txClickView.setOnClickListener(null);
        txClickView = null;
        ruleClickView.setOnClickListener(null);
        ruleClickView = null;
    }
}
