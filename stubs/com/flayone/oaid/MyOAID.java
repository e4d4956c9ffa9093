// Stand-in for the flayone OAID library (com.flayone.oaid). This device has no OAID service, so
// the callback gets what such a device gets: an empty string, posted on the main looper.
package com.flayone.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MyOAID {

    public static void init(Context context, final ResultCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onResult("");
            }
        });
    }
}
