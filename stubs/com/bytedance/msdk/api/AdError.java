// Stand-in for the GroMore ad SDK: the error handed to the failure callbacks.
package com.bytedance.msdk.api;

public class AdError {

    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
