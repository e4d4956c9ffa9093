package com.vellalin.cleaning.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

/**
 * The second banner of a screen, loaded like the first.
 */
public class AdBannerTwoManager extends AdBannerManager {

    /**
     * Adds nothing to AdBannerManager. The type only tells a screen's second banner apart from its
     * first.
     */
    public AdBannerTwoManager(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener adListener) {
        super(activity, loadCallback, adListener);
    }
}
