/*
 * Sends log entries to the server. logAdd posts the given map to the log endpoint through the
 * OkGoHelperTwo builder and only writes the reply or the error message to the Android log.
 */
package com.vellalin.cleaning.presenter;

import android.content.Context;
import android.util.Log;

import com.vellalin.cleaning.constant.OkGoHelperTwo;
import com.vellalin.cleaning.constant.TextCallbackTwo;
import com.vellalin.cleaning.constant.UrlConfig;

import java.util.Map;

public class LogAddPresenterImpl implements LogAddPresenter {

    /**
     * Handed to the request callback. The presenter keeps no other state.
     */
    private Context context;

    public LogAddPresenterImpl(Context context){
        this.context = context;
    }

    @Override
    public void logAdd(Map<String, String> map) {
        // Uses method code 2, like the other posting calls. The caller gets no result, because
        // both outcomes only log.
        OkGoHelperTwo.getInstance().method(2).url(UrlConfig.LOG_ADD)
                .params(map)
                .callback(new TextCallbackTwo(context) {
                    @Override
                    public void onSuccessed(String result) {
                        Log.i("LogAddPresenterImpl", "onSuccessed: "+result);
                    }

                    @Override
                    public void onErrored(String msg) {
                        Log.i("LogAddPresenterImpl", "onErrored: "+msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                })
                .build();
    }
}
