package com.vellalin.cleaning.utils;

import android.content.Context;

/**
 * The ad toast PopLoadActivity shows while its interstitial plays: ToastJlBzAdUtil, which shows
 * any layout as inflated.
 */
public class ToastAdUtil extends ToastJlBzAdUtil {

    public ToastAdUtil(Context context, int layoutId) {
        // Passes the layout through unchanged.
        super(context, layoutId);
    }
}
