package com.vellalin.cleaning.bean;

/**
 * COUPON's reply: the current withdrawal chance (null when there is none). expirationTime is
 * "yyyy-MM-dd HH:mm:ss".
 */
public class CouponBean {

    private String id;
    private String uniqueId;
    /**
     * amount and expirationTime are text, as sent. Parse them where a number or a time is needed.
     */
    private String amount;
    private String expirationTime;

    public String getId() {
        return id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getAmount() {
        return amount;
    }

    public String getExpirationTime() {
        return expirationTime;
    }
}
