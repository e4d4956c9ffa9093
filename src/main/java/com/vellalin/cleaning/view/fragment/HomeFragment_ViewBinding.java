/*
 * Connects a HomeFragment to its inflated layout. The constructor finds each required view by id
 * under source and stores it in the matching fragment field. It also attaches a debouncing click
 * listener to nine views, all forwarding to the fragment's single onClick(View). Each clicked view
 * is kept in a private field, because three of them have no fragment field and unbind needs them
 * to detach the listeners. unbind may be called once; afterwards the fragment's view fields are
 * null and no view references the fragment through a listener.
 */
package com.vellalin.cleaning.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.widget.ClassifyGridView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to tell whether the bindings are
     * still live.
     */
    private HomeFragment target;

    /**
     * Each of these holds a view that got a click listener, so that unbind can remove it. The
     * listener captures target, so leaving it attached would keep the fragment reachable from the
     * view.
     */
    private View clearClickView;
    private View adClickView;
    private View clearConfirmClickView;
    private View tipConfirmClickView;
    private View flzxClickView;
    private View toMoneyClickView;
    private View safeLineClickView;
    private View qmbbConfirmClickView;
    private View mineClickView;

    /**
     * source must contain every id looked up here. A missing view, or one of the wrong class,
     * makes the lookup throw, and the quoted description names the field or method in that error.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.home_gv = Utils.findRequiredViewAsType(source, R.id.home_gv, "field 'home_gv'", ClassifyGridView.class);
        target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'mBannerContainer'", FrameLayout.class);
        // Reused for each clickable view. findRequiredView returns a plain View, so the same
        // instance can be cast into the fragment field and also stored for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.home_clear, "field 'home_clear' and method 'onClick'");
        target.home_clear = Utils.castView(view, R.id.home_clear, "field 'home_clear'", ImageView.class);
        clearClickView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onClick once. ButterKnife keeps that flag static,
        // so a tap on one bound view also briefly blocks taps on the others.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click lands in the same target.onClick, which receives the tapped
                // view, so that method is what tells the views apart.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_ad, "field 'home_ad' and method 'onClick'");
        target.home_ad = Utils.castView(view, R.id.home_ad, "field 'home_ad'", ImageView.class);
        adClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain lookups: these views get no listener, so the fragment field is all that unbind has
        // to clear.
        target.home_fs_num = Utils.findRequiredViewAsType(source, R.id.home_fs_num, "field 'home_fs_num'", TextView.class);
        target.home_top_tip = Utils.findRequiredViewAsType(source, R.id.home_top_tip, "field 'home_top_tip'", TextView.class);
        target.home_re = Utils.findRequiredViewAsType(source, R.id.home_re, "field 'home_re'", RelativeLayout.class);
        target.home_clear_gth = Utils.findRequiredViewAsType(source, R.id.home_clear_gth, "field 'home_clear_gth'", ImageView.class);
        target.home_clear_pic = Utils.findRequiredViewAsType(source, R.id.home_clear_pic, "field 'home_clear_pic'", ImageView.class);
        target.home_clear_name = Utils.findRequiredViewAsType(source, R.id.home_clear_name, "field 'home_clear_name'", TextView.class);
        target.home_clear_des = Utils.findRequiredViewAsType(source, R.id.home_clear_des, "field 'home_clear_des'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_clear_confirm, "field 'home_clear_confirm' and method 'onClick'");
        target.home_clear_confirm = Utils.castView(view, R.id.home_clear_confirm, "field 'home_clear_confirm'", ImageView.class);
        clearConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.home_top_bg = Utils.findRequiredViewAsType(source, R.id.home_top_bg, "field 'home_top_bg'", RelativeLayout.class);
        target.home_top_one_line = Utils.findRequiredViewAsType(source, R.id.home_top_one_line, "field 'home_top_one_line'", LinearLayout.class);
        target.home_top_two = Utils.findRequiredViewAsType(source, R.id.home_top_two, "field 'home_top_two'", TextView.class);
        target.home_top_two_tip = Utils.findRequiredViewAsType(source, R.id.home_top_two_tip, "field 'home_top_two_tip'", TextView.class);
        target.home_top_two_line = Utils.findRequiredViewAsType(source, R.id.home_top_two_line, "field 'home_top_two_line'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.home_tip_confirm, "field 'home_tip_confirm' and method 'onClick'");
        target.home_tip_confirm = Utils.castView(view, R.id.home_tip_confirm, "field 'home_tip_confirm'", ImageView.class);
        tipConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.home_tip_icon = Utils.findRequiredViewAsType(source, R.id.home_tip_icon, "field 'home_tip_icon'", ImageView.class);
        target.home_min_tip = Utils.findRequiredViewAsType(source, R.id.home_min_tip, "field 'home_min_tip'", TextView.class);
        target.home_two_gv = Utils.findRequiredViewAsType(source, R.id.home_two_gv, "field 'home_two_gv'", ClassifyGridView.class);
        target.home_top_pic = Utils.findRequiredViewAsType(source, R.id.home_top_pic, "field 'home_top_pic'", ImageView.class);
        target.home_clear_cicle = Utils.findRequiredViewAsType(source, R.id.home_clear_cicle, "field 'home_clear_cicle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.home_flzx, "field 'home_flzx' and method 'onClick'");
        target.home_flzx = Utils.castView(view, R.id.home_flzx, "field 'home_flzx'", LinearLayout.class);
        flzxClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.home_safe_des = Utils.findRequiredViewAsType(source, R.id.home_safe_des, "field 'home_safe_des'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_to_money, "field 'home_to_money' and method 'onClick'");
        target.home_to_money = Utils.castView(view, R.id.home_to_money, "field 'home_to_money'", ImageView.class);
        toMoneyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.home_flzx_money = Utils.findRequiredViewAsType(source, R.id.home_flzx_money, "field 'home_flzx_money'", TextView.class);
        // home_safe_line, home_qmbb_confirm and home_mine are bound only for clicks. The fragment
        // has no field for them, so safeLineClickView and the two fields after it are the only
        // references this binding keeps.
        view = Utils.findRequiredView(source, R.id.home_safe_line, "method 'onClick'");
        safeLineClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_qmbb_confirm, "method 'onClick'");
        qmbbConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_mine, "method 'onClick'");
        mineClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Throws if called a second time, because the first call nulls target before clearing any
     * field.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared so the fragment doesn't hold views after its layout is gone; any
        // later use of them inside the fragment sees null.
        target.home_gv = null;
        target.mBannerContainer = null;
        target.home_clear = null;
        target.home_ad = null;
        target.home_fs_num = null;
        target.home_top_tip = null;
        target.home_re = null;
        target.home_clear_gth = null;
        target.home_clear_pic = null;
        target.home_clear_name = null;
        target.home_clear_des = null;
        target.home_clear_confirm = null;
        target.home_top_bg = null;
        target.home_top_one_line = null;
        target.home_top_two = null;
        target.home_top_two_tip = null;
        target.home_top_two_line = null;
        target.home_tip_confirm = null;
        target.home_tip_icon = null;
        target.home_min_tip = null;
        target.home_two_gv = null;
        target.home_top_pic = null;
        target.home_clear_cicle = null;
        target.home_flzx = null;
        target.home_safe_des = null;
        target.home_to_money = null;
        target.home_flzx_money = null;

        // Each listener is removed before its field is nulled, since the field is the only handle
        // here. Removing it breaks the link from the view back to the captured fragment.
        clearClickView.setOnClickListener(null);
        clearClickView = null;
        adClickView.setOnClickListener(null);
        adClickView = null;
        clearConfirmClickView.setOnClickListener(null);
        clearConfirmClickView = null;
        tipConfirmClickView.setOnClickListener(null);
        tipConfirmClickView = null;
        flzxClickView.setOnClickListener(null);
        flzxClickView = null;
        toMoneyClickView.setOnClickListener(null);
        toMoneyClickView = null;
        safeLineClickView.setOnClickListener(null);
        safeLineClickView = null;
        qmbbConfirmClickView.setOnClickListener(null);
        qmbbConfirmClickView = null;
        mineClickView.setOnClickListener(null);
        mineClickView = null;
    }
}
