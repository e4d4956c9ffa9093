/*
 * Keeps one GMInterstitialAd per load for a screen. Each loadAdWithCallback call creates a new ad
 * for the unit id and starts loading it with the screen's callback. The getter and the print
 * methods read the latest ad.
 */
package com.vellalin.cleaning.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;

/**
 * 插屏广告: loads one interstitial ad for a screen. The screen shows it from onInterstitialLoad
 * through getInterstitialAd().
 */
public class AdInterstitialManager {

    private static final String TAG = "AdInterstitialManager";

    private Activity mActivity;
    private GMInterstitialAdLoadCallback mLoadCallback;
    /**
     * Null until the first load; each later load replaces it.
     */
    private GMInterstitialAd mInterstitialAd;

    public AdInterstitialManager(Activity activity, GMInterstitialAdLoadCallback loadCallback) {
        mActivity = activity;
        mLoadCallback = loadCallback;
    }

    /** Each call starts a new ad. */
    public void loadAdWithCallback(String adUnitId) {
        // Replaces the reference, so getInterstitialAd() afterwards returns the new, not yet
        // loaded ad.
        mInterstitialAd = new GMInterstitialAd(mActivity, adUnitId);
        mInterstitialAd.loadAd(mLoadCallback);
    }

    public GMInterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }

    public void printLoadAdInfo() {
        // Dereferences the ad without a check, so it needs a prior load; the same holds for the
        // other print methods.
        Log.d(TAG, "loaded " + mInterstitialAd.getAdUnitId() + ", ready " + mInterstitialAd.isReady());
    }

    public void printLoadFailAdnInfo() {
        // Success is judged by isReady().
        Log.d(TAG, "load of " + mInterstitialAd.getAdUnitId() + (mInterstitialAd.isReady() ? " succeeded" : " failed"));
    }

    public void printShowAdInfo() {
        Log.d(TAG, "show " + mInterstitialAd.getAdUnitId());
    }
}
