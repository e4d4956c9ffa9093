/*
 * Keeps one loading dialog in static fields. build inflates its layout, has Glide load an image
 * into the loading view and shows a dialog that cannot be cancelled, but only when none is
 * showing. dismiss closes it only while the last Activity passed to build is still alive. Both
 * fields stay set after dismiss, so a later build relies on isShowing to replace the old dialog.
 */
package com.vellalin.cleaning.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.vellalin.cleaning.R;

public class LoadingTwoDialog {
    private static ApplicationDialog requestDialog;
    private static Activity mActivity;


    public static void build(Activity mActivity) {
        LoadingTwoDialog.mActivity = mActivity;
        // The Activity above is replaced on every call, even when the showing dialog is kept.
        if (null == requestDialog || !requestDialog.isShowing()) {
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_view_loading_two, null);
            ImageView loading = contentView.findViewById(R.id.loading_two);
            Glide.with(mActivity).load(R.mipmap.load_circle).into(loading);
            requestDialog = new ApplicationDialog.Builder(mActivity, R.style.LoadingDialogStyle)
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
