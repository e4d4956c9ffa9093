/*
 * Keeps one loading dialog in static fields. build inflates its layout, starts Glide loading an
 * image into it and shows a dialog that cannot be cancelled, but only when none is showing.
 * dismiss closes the dialog only while the last Activity passed to build is neither finishing nor
 * destroyed. Both fields stay set after dismiss, and a later build replaces the dialog because of
 * the isShowing check.
 */
package com.vellalin.cleaning.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.vellalin.cleaning.R;

public class LoadingMoneyDialog {
    private static ApplicationDialog requestDialog;
    private static Activity mActivity;


    public static void build(Activity mActivity) {
        LoadingMoneyDialog.mActivity = mActivity;
        // The Activity above is replaced even when the showing dialog is kept.
        if (null == requestDialog || !requestDialog.isShowing()) {
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_view_loading_money, null);
            ImageView loading = contentView.findViewById(R.id.load_money_slh);
            Glide.with(mActivity).load(R.mipmap.start_syh_black).into(loading);

            requestDialog = new ApplicationDialog.Builder(mActivity, R.style.UnbundledAccountTipDialog)
                    .setContentView(contentView)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelAble(false)
                    .show();
        }
    }

    public static void dismiss() {
        // A finishing or destroyed Activity returns without closing the dialog, and any exception
        // from dismiss is swallowed.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mActivity.isDestroyed()) {
            return;
        }
        try {
            if (null != requestDialog && requestDialog.isShowing()) {
                requestDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
