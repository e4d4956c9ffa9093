package com.vellalin.cleaning.bean;

/**
 * One row of the app's lists: a title and description, two resource ids (url for the picture or
 * name, confirmUrl for the button or icon) and the clearing state of a clean-up row.
 */
public class ListItem {

    private String title;
    private String des;
    /**
     * Resource ids, despite the names. Both stay 0 until set.
     */
    private int url;
    private int confirmUrl;
    /** The row is being cleaned. */
    private boolean clearIng;
    /** The row is cleaned, or selected for cleaning. */
    private boolean clearTrue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }

    public int getConfirmUrl() {
        return confirmUrl;
    }

    public void setConfirmUrl(int confirmUrl) {
        this.confirmUrl = confirmUrl;
    }

    public boolean isClearIng() {
        return clearIng;
    }

    public void setClearIng(boolean clearIng) {
        this.clearIng = clearIng;
    }

    public boolean isClearTrue() {
        return clearTrue;
    }

    /**
     * The same flag means cleaned in one list and selected in another, so read it with its list in
     * mind.
     */
    public void setClearTrue(boolean clearTrue) {
        this.clearTrue = clearTrue;
    }
}
