/*
 * Holds one ad entry as Gson fills it from the JSON answer. The fields are private and have only
 * getters, so each JSON key must match a field name exactly or that field stays null.
 */
package com.torderio.retrofit.models;

/**
 * One ad entry of the server's answer; every value comes as a string.
 */
public class AdsDetailsData {
    private String isActive;
    private String appAdvName;
    private String appCatName;
    private String isCustom;
    private String isFailed;
    private String fileUpload;
    private String socialLinkKey;
    /**
     * The count is a string such as "3", and AdsIdLoaderTest expects it copied unchanged into the
     * AdsKeys count fields.
     */
    private String count;

    public String getIsActive() {
        return isActive;
    }

    public String getAppAdvName() {
        return appAdvName;
    }

    public String getAppCatName() {
        return appCatName;
    }

    public String getIsCustom() {
        return isCustom;
    }

    public String getIsFailed() {
        return isFailed;
    }

    public String getFileUpload() {
        return fileUpload;
    }

    public String getSocialLinkKey() {
        return socialLinkKey;
    }

    public String getCount() {
        return count;
    }
}
