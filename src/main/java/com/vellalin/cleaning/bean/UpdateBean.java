package com.vellalin.cleaning.bean;

/**
 * NEW_VERSION's reply. isNeedUpdate is "notNeedUpdate" when there is no newer release;
 * isForceUpdate is "notForceUpdate" when the update may be declined.
 */
public class UpdateBean {

    /**
     * Compared as strings, not booleans. Any value other than "notNeedUpdate" means an update.
     */
    private String isNeedUpdate;
    /**
     * Any value other than "notForceUpdate" means the update cannot be declined.
     */
    private String isForceUpdate;
    private String lastAppVersion;
    private String updateContent;
    private String downloadUrl;

    public String getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getLastAppVersion() {
        return lastAppVersion;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
