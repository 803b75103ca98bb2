package com.torderio.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * The ad-settings server. It points at this machine by default; an app or a test sets it
     * before calling getClient.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    /**
     * Callbacks are posted to the main thread, where AdsIdLoader writes AdsKeys.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build();
    }
}
