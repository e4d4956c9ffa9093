/*
 * Keeps one GMInterstitialFullAd per load for a screen. Each loadAdWithCallback call creates a new
 * ad for the unit id and starts loading it with the screen's callback. The getter, destroy and the
 * print methods act on the most recent ad only.
 */
package com.vellalin.cleaning.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * 插全屏广告: loads one interstitial-full ad for a screen. The screen shows it from
 * onInterstitialFullCached through getGMInterstitialFullAd().
 */
public class AdInterstitialFullManager {

    private static final String TAG = "AdInterstitialFull";

    private Activity mActivity;
    private GMInterstitialFullAdLoadCallback mLoadCallback;
    /**
     * Null until the first load; each later load replaces it.
     */
    private GMInterstitialFullAd mInterstitialFullAd;

    public AdInterstitialFullManager(Activity activity, GMInterstitialFullAdLoadCallback loadCallback) {
        mActivity = activity;
        mLoadCallback = loadCallback;
    }

    /** Each call starts a new ad. */
    public void loadAdWithCallback(String adUnitId) {
        // After a new load the earlier ad can no longer be reached from here, so destroy()
        // releases only the latest one.
        mInterstitialFullAd = new GMInterstitialFullAd(mActivity, adUnitId);
        mInterstitialFullAd.loadAd(mLoadCallback);
    }

    public GMInterstitialFullAd getGMInterstitialFullAd() {
        return mInterstitialFullAd;
    }

    /**
     * The null check lets a screen call destroy() even if it never loaded an ad.
     */
    public void destroy() {
        if (mInterstitialFullAd != null) {
            mInterstitialFullAd.destroy();
        }
    }

    public void printLoadAdInfo() {
        // The print methods use the ad without a null check, so they need a prior load.
        Log.d(TAG, "loaded " + mInterstitialFullAd.getAdUnitId() + ", ready " + mInterstitialFullAd.isReady());
    }

    public void printLoadFailAdnInfo() {
        // Success is judged by isReady().
        Log.d(TAG, "load of " + mInterstitialFullAd.getAdUnitId() + (mInterstitialFullAd.isReady() ? " succeeded" : " failed"));
    }

    public void printSHowAdInfo() {
        Log.d(TAG, "show " + mInterstitialFullAd.getAdUnitId() + ", ecpm " + mInterstitialFullAd.getPreEcpm());
    }
}
