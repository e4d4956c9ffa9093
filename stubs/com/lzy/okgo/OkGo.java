package com.lzy.okgo;

import com.lzy.okgo.request.Request;

/**
 * Replacement for the OkGo HTTP library (com.lzy.okgo), which no registry serves: the entry points
 * of the requests the app makes. See {@link Request}.
 */
public class OkGo {

    public static Request get(String url) {
        return new Request("GET", url);
    }

    public static Request post(String url) {
        return new Request("POST", url);
    }
}
