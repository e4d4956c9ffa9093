package com.vellalin.cleaning.bean;

/**
 * An EventBus message: a tag naming the event and one value.
 */
public class EventBean {

    private String tag;
    private String value1;

    public String getTag() {
        return tag;
    }

    /**
     * Setters return this, so a message is built in one chain: new
     * EventBean().setTag(..).setValue1(..).
     */
    public EventBean setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getValue1() {
        return value1;
    }

    public EventBean setValue1(String value1) {
        this.value1 = value1;
        return this;
    }
}
