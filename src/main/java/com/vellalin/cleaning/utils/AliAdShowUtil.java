package com.vellalin.cleaning.utils;

import android.content.Context;

import com.vellalin.cleaning.presenter.LogAddPresenterImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The log of ad shows: each entry goes to the server's log (LOG_ADD).
 */
public class AliAdShowUtil {

    /**
     * The ad's name, the page it shows on, its current price (ecpm) and its type.
     */
    public static void setLog(Context context, String adName, String pageName, String ecpm, String adType) {
        // The keys are the field names the server log expects. Null arguments go into the map as
        // null values.
        Map<String, String> map = new HashMap<>();
        map.put("adName", adName);
        map.put("pageName", pageName);
        map.put("ecpm", ecpm);
        map.put("adType", adType);
        // Each entry makes its own presenter.
        new LogAddPresenterImpl(context).logAdd(map);
    }
}
