/*
 * Keeps one GMBannerAd per load. The constructor stores the activity and both callbacks, and each
 * loadAdWithCallback call replaces the held banner with a new one for the given unit id and starts
 * loading it. getBannerAd and the print methods use the latest banner, so they need a load first.
 */
package com.vellalin.cleaning.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

/**
 * Banner 广告: loads one banner for a screen. The screen adds getBannerAd().getBannerView() to
 * its container from onAdLoaded.
 */
public class AdBannerManager {

    private static final String TAG = "AdBannerManager";

    private Activity mActivity;
    private GMBannerAdLoadCallback mLoadCallback;
    private GMBannerAdListener mAdListener;
    /**
     * Null until the first load; each later load replaces it.
     */
    private GMBannerAd mBannerAd;

    public AdBannerManager(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener adListener) {
        mActivity = activity;
        mLoadCallback = loadCallback;
        mAdListener = adListener;
    }

    /** Each call starts a new banner. */
    public void loadAdWithCallback(String adUnitId) {
        mBannerAd = new GMBannerAd(mActivity, adUnitId);
        // The listener is attached before loading starts, so the screen's listener receives this
        // banner's events.
        mBannerAd.setAdBannerListener(mAdListener);
        mBannerAd.loadAd(mLoadCallback);
    }

    public GMBannerAd getBannerAd() {
        return mBannerAd;
    }

    public void printLoadAdInfo() {
        Log.d(TAG, "loaded " + mBannerAd.getAdUnitId());
    }

    public void printLoadFailAdnInfo() {
        // Whether the load succeeded is judged by whether the banner view exists.
        Log.d(TAG, "load of " + mBannerAd.getAdUnitId() + (mBannerAd.getBannerView() != null ? " succeeded" : " failed"));
    }

    public void printShowAdInfo() {
        Log.d(TAG, "show " + mBannerAd.getAdUnitId());
    }
}
