package com.vellalin.cleaning.utils;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push SDK setup: no push service can be had here, so there is nothing to
 * register with and no message ever arrives. A push message would open MessageActivity.
 */
public class PushHelper {

    public static void initPushSDK(Context context) {
        Log.i("PushHelper", "no push service on this device: " + context.getPackageName());
    }
}
