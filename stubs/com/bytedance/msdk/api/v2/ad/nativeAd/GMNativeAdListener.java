// Stand-in for the GroMore ad SDK: show and click events of a feed ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {

    void onAdClick();

    void onAdShow();
}
