package com.vellalin.cleaning.bean;

/**
 * CHANNEL_GET's reply: whether the app is on shelf (listed in the store), which turns the ads off.
 */
public class ChannelBean {

    /**
     * Stays false when the reply omits it.
     */
    private boolean onShelf;

    public boolean isOnShelf() {
        return onShelf;
    }
}
