/*
 * Keeps at most one loading dialog in static fields shared by all callers. build shows a new
 * dialog that cannot be cancelled, but only when no dialog is showing. dismiss clears both fields
 * first and closes the dialog only if the recorded Activity is still alive.
 */
package com.vellalin.cleaning.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellalin.cleaning.R;

public class LoadingDialog {
    private static ApplicationDialog requestDialog;
    private static Activity mActivity;


    public static void build(Activity mActivity) {
        LoadingDialog.mActivity = mActivity;
        // A second build while a dialog is showing reuses that dialog, yet mActivity has already
        // been replaced by the newest Activity.
        if (null == requestDialog || !requestDialog.isShowing()) {
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_view_loading, null);

            requestDialog = new ApplicationDialog.Builder(mActivity, R.style.LoadingDialogStyle)
                    .setContentView(contentView)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelAble(false)
                    .show();
        }
    }

    public static void dismiss() {
        // Both are let go here, so the statics keep no Activity once its loading is over.
        Activity activity = mActivity;
        ApplicationDialog dialog = requestDialog;
        mActivity = null;
        requestDialog = null;
        // When the Activity is finishing or destroyed, the method returns without calling dismiss.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        // Any exception from dismiss is swallowed, so a failed close never reaches the caller.
        try {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
