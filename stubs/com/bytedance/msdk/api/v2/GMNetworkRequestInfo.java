// Stand-in for the GroMore ad SDK: the ad network slot a splash ad is requested from.
package com.bytedance.msdk.api.v2;

public class GMNetworkRequestInfo {

    protected final String appId;
    protected final String adUnitId;

    protected GMNetworkRequestInfo(String appId, String adUnitId) {
        this.appId = appId;
        this.adUnitId = adUnitId;
    }
}
