// Stand-in for the GroMore ad SDK: its initialisation. As with the SDK, no ad loads before it.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import com.bytedance.msdk.api.AdError;

public final class GMMediationAdSdk {

    private static boolean sInitialized;

    private GMMediationAdSdk() {
    }

    /** The stand-in keeps nothing from the context; it only notes that the app started it. */
    public static void initialize(Context context) {
        sInitialized = true;
    }

    /** The error a load answers with, or null when ads can load. */
    public static AdError loadError() {
        return sInitialized ? null : new AdError("GMMediationAdSdk is not initialised");
    }
}
