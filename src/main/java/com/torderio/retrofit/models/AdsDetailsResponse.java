/*
 * Gson fills data from the answer's data key, and it stays null when that key is missing.
 */
package com.torderio.retrofit.models;

import java.util.List;

public class AdsDetailsResponse {
    private List<AdsDetailsData> data;

    public List<AdsDetailsData> getData() {
        return data;
    }
}
