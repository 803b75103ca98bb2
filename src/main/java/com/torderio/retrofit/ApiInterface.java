/*
 * Declares the one Retrofit call: it posts an AdsDetailsRequest as JSON to getAdsDetails and
 * parses an AdsDetailsResponse.
 */
package com.torderio.retrofit;

import com.torderio.retrofit.models.AdsDetailsRequest;
import com.torderio.retrofit.models.AdsDetailsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {
    @POST("getAdsDetails")
    Call<AdsDetailsResponse> getAdsDetails(@Body AdsDetailsRequest request);
}
