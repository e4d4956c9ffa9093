package com.vellalin.cleaning.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

/**
 * The banner at the bottom of a screen, loaded like the others.
 */
public class AdBannerBottomManager extends AdBannerManager {

    /**
     * Adds nothing to AdBannerManager. The type only tells the bottom banner apart from other
     * banners on a screen.
     */
    public AdBannerBottomManager(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener adListener) {
        super(activity, loadCallback, adListener);
    }
}
