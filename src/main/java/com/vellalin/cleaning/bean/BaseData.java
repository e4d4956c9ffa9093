package com.vellalin.cleaning.bean;

/**
 * The envelope of every server reply: code 200 is success, data the payload, message the text of
 * an error (error replies carry it in data as well).
 */
public class BaseData {

    private int code;
    private String message;
    /**
     * An Object, because the payload's shape differs per call. TextCallbackTwo reads data from the
     * raw JSON instead.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
