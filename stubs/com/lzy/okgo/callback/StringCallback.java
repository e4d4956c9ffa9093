package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

/**
 * Replacement for OkGo's StringCallback: receives the reply body as text. Every method runs on the
 * main thread; onFinish() follows onSuccess or onError.
 */
public abstract class StringCallback {

    /** The server answered with a 2xx status. */
    public abstract void onSuccess(Response<String> response);

    /** The request failed (no connection, timeout, or a non-2xx status): logs the cause. */
    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed", response.getException());
    }

    public void onFinish() {
    }
}
