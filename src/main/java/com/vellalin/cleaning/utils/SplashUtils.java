/*
 * Builds a new Pangle network request info from an app ID string and an ad unit ID string, for use
 * when preloading the splash ad.
 */
package com.vellalin.cleaning.utils;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

/**
 * 开屏广告工具类
 */
public class SplashUtils {

    /**
     * 穿山甲开屏广告预加载
     */
    public static GMNetworkRequestInfo getGMNetworkRequestInfo() {
        return new PangleNetworkRequestInfo("YOUR_PANGLE_APP_ID", "YOUR_PANGLE_AD_UNIT_ID");
    }

}
