package com.vellalin.cleaning.utils;

import android.content.Context;

import com.vellalin.cleaning.presenter.LogAddPresenterImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event log: each entry goes to the server's log (LOG_ADD).
 */
public class AliLogUtil {

    /**
     * For example ("点击提现", "收入明细", "提现按钮"): what happened, on which page, to which element.
     */
    public static void setLog(Context context, String event, String pageName, String element) {
        // The keys are the field names the server log expects. Null arguments go in as null
        // values.
        Map<String, String> map = new HashMap<>();
        map.put("event", event);
        map.put("pageName", pageName);
        map.put("element", element);
        // Each entry makes its own presenter.
        new LogAddPresenterImpl(context).logAdd(map);
    }
}
