package com.vellalin.cleaning.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;

/**
 * 信息流广告: loads feed ads for a screen, which draws them itself in onAdLoaded.
 */
public class AdFeedManager {

    private static final String TAG = "AdFeedManager";

    private Activity mActivity;
    private GMNativeAdLoadCallback mLoadCallback;
    /**
     * Null until loadAdWithCallback runs. The print methods need a load first.
     */
    private GMUnifiedNativeAd mUnifiedNativeAd;

    public AdFeedManager(Activity activity, GMNativeAdLoadCallback loadCallback) {
        mActivity = activity;
        mLoadCallback = loadCallback;
    }

    /**
     * Each call starts a new request. The screens ask for one ad (adCount 1) of style 1; the ad
     * SDK's load takes neither value, so they are not passed on.
     */
    public void loadAdWithCallback(String adUnitId, int adCount, int styleType) {
        // Replaces the previous request, so only the latest one answers the print methods.
        mUnifiedNativeAd = new GMUnifiedNativeAd(mActivity, adUnitId);
        mUnifiedNativeAd.loadAd(mLoadCallback);
    }

    public void printLoadAdInfo() {
        Log.d(TAG, "loaded " + mUnifiedNativeAd.getAdUnitId());
    }

    public void printLoadFailAdnInfo() {
        // Reports only that the load ended, because this class keeps no loaded-ad state to check.
        Log.d(TAG, "load of " + mUnifiedNativeAd.getAdUnitId() + " ended");
    }

    /**
     * ad is the one about to show. Its pre-ecpm is logged with the unit id.
     */
    public void printShowAdInfo(GMNativeAd ad) {
        Log.d(TAG, "show " + mUnifiedNativeAd.getAdUnitId() + ", ecpm " + ad.getPreEcpm());
    }
}
