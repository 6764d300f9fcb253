/*
 * Holds the server root and the Retrofit ApiService built from it. Both are null until setBaseUrl
 * runs, and each later call replaces the service.
 */
package com.evnorio.bsa.sdk.provider;

import com.evnorio.bsa.sdk.api.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkProvider {

    private static final NetworkProvider INSTANCE = new NetworkProvider();

    private String baseUrl;
    private ApiService apiService;

    public static NetworkProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The server root without a trailing slash, e.g. http://localhost:8765; the REST calls and
     * the socket URL are made from it.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        // Retrofit requires a base URL ending in a slash, so one is appended here; the stored
        // baseUrl stays without it.
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .client(getHttpClient().build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns a fresh builder on every call, with a 10 second connect timeout and a 30 second read
     * timeout, so a caller can add to it without affecting others.
     */
    public OkHttpClient.Builder getHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
    }

    public ApiService getApiService() {
        return apiService;
    }
}
