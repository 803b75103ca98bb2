/*
 * A request body whose only field, appMasterName, Gson writes out as the package being asked for.
 */
package com.torderio.retrofit.models;

public class AdsDetailsRequest {
    private String appMasterName;

    public void setAppMasterName(String appMasterName) {
        this.appMasterName = appMasterName;
    }
}
