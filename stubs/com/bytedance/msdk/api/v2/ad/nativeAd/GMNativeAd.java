// Stand-in for the GroMore ad SDK: one loaded feed ad. Feed slots never fill here, so nothing implements it.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

import com.bytedance.msdk.api.nativeAd.TTNativeAdAppInfo;

import java.util.List;

public interface GMNativeAd {

    String getPreEcpm();

    boolean isExpressAd();

    int getAdImageMode();

    void setNativeAdListener(GMNativeAdListener listener);

    void setVideoListener(GMVideoListener listener);

    void render();

    View getExpressView();

    String getImageUrl();

    List<String> getImageList();

    TTNativeAdAppInfo getNativeAdAppInfo();
}
