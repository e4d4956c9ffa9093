package com.vellalin.cleaning.utils;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * Starts the ad SDK. No ad loads before init has run, so it must run once the user has agreed
 * to the privacy terms, and on every later start of the app.
 */
public class GMAdManagerHolder {

    public static void init(Context context) {
        // Call before any ad is requested.
        GMMediationAdSdk.initialize(context);
    }
}
