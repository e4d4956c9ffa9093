package com.vellalin.cleaning.constant;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vellalin.cleaning.bean.BaseData;

/**
 * Reads the server's envelope (BaseData): code 200 hands the "data" member, as JSON text, to
 * onSuccessed ("null" when there is none); any other code hands the message to onErrored, and so
 * does a failed request. onFinish() follows either, on the main thread.
 */
public abstract class TextCallbackTwo extends StringCallback {

    /**
     * The context is the screen the reply is for; the reply is delivered whatever its state.
     */
    public TextCallbackTwo(Context context) {
    }

    public abstract void onSuccessed(String result);

    public abstract void onErrored(String msg);

    @Override
    public void onSuccess(Response<String> response) {
        JsonObject envelope;
        BaseData baseData;
        try {
            // String.valueOf turns a null body into "null", which parses to a JSON null.
            // getAsJsonObject then throws IllegalStateException, which is caught below.
            envelope = JsonParser.parseString(String.valueOf(response.body())).getAsJsonObject();
            // Parsed only for code and message. data is taken from the raw tree, so its JSON text
            // is kept as sent.
            baseData = new Gson().fromJson(envelope, BaseData.class);
        } catch (JsonParseException | IllegalStateException e) {
            onErrored("数据解析失败");
            return;
        }
        if (baseData.getCode() == 200) {
            // get returns null for a missing member, and a JSON null prints as "null" too. Either
            // way onSuccessed gets "null".
            onSuccessed(String.valueOf(envelope.get("data")));
        } else {
            // Null when the reply carries no message. onErrored receives it as it is.
            onErrored(baseData.getMessage());
        }
    }

    @Override
    public void onError(Response<String> response) {
        // super runs first, so StringCallback's own error handling still happens.
        super.onError(response);
        onErrored("网络连接失败，请稍后重试");
    }
}
