package com.vellalin.cleaning.bean;

/**
 * RED_PACHV3's reply: type "redpach" is cash, any other type a withdrawal chance; amount is decimal
 * text in yuan.
 */
public class MoneyBean {

    private String type;
    /**
     * Decimal text, for example "0.30". Parse it before doing any arithmetic.
     */
    private String amount;

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }
}
