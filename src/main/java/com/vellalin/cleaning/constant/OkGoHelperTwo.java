package com.vellalin.cleaning.constant;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.Map;

/**
 * Builds one server call: getInstance().method(n).url(..).params(..).callback(..).build().
 * Methods: 0 = POST with the params as a JSON body (the RSA-encrypted money calls), 1 = GET with
 * the params in the query (reads), 2 = POST form (saves).
 */
public class OkGoHelperTwo {

    /**
     * Defaults to 0, so a builder without method() posts a JSON body.
     */
    private int method;
    private String url;
    private Map<String, String> params;
    private TextCallbackTwo callback;

    /** A fresh builder for each call, so calls never share state. */
    public static OkGoHelperTwo getInstance() {
        return new OkGoHelperTwo();
    }

    public OkGoHelperTwo method(int method) {
        this.method = method;
        return this;
    }

    public OkGoHelperTwo url(String url) {
        this.url = url;
        return this;
    }

    /** May be null: no params. */
    public OkGoHelperTwo params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public OkGoHelperTwo callback(TextCallbackTwo callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The request runs asynchronously. Replies reach the callback, never the caller.
     */
    public void build() {
        switch (method) {
            case 0:
                // Gson writes a null map as "null", so method 0 with no params posts that text as
                // the body.
                OkGo.post(url).upJson(new Gson().toJson(params)).execute(callback);
                break;
            case 1:
                OkGo.get(url).params(params).execute(callback);
                break;
            // Every value other than 0 and 1 lands here, so 2 is never checked.
            default:
                OkGo.post(url).params(params).execute(callback);
                break;
        }
    }
}
