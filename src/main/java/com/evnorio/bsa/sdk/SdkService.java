/*
 * Every public call builds a Retrofit call from the current ApiService, attaches the three device
 * headers, and passes it to enqueue. enqueue folds Retrofit's two outcomes into the one
 * SdkResponseCallback. The device headers are read fresh on each call. The service keeps only the
 * application context. The server address lives in NetworkProvider, so calls made after a new base
 * URL go to the new server.
 */
package com.evnorio.bsa.sdk;

import android.content.Context;
import android.provider.Settings;

import com.evnorio.bsa.sdk.api.ApiService;
import com.evnorio.bsa.sdk.callback.SdkResponseCallback;
import com.evnorio.bsa.sdk.provider.NetworkProvider;
import com.evnorio.bsa.sdk.response.ErrorResult;
import com.evnorio.bsa.sdk.response.MeResponse;
import com.evnorio.bsa.sdk.response.NotificationResponse;
import com.evnorio.bsa.sdk.response.TokenResponse;
import com.evnorio.bsa.sdk.response.VersionCheckResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server calls the app makes. Each ends in onSuccess with the parsed body on a 2xx reply, else
 * in onFailed: with the HTTP status, or -1 when no reply came.
 */
public class SdkService {

    private final Context context;

    SdkService(Context context) {
        this.context = context;
    }

    /**
     * The service is looked up on every call rather than kept, so a later setBaseUrl reaches all
     * calls made after it.
     */
    private ApiService api() {
        return NetworkProvider.getInstance().getApiService();
    }

    /** Names this device as the socket URL does: deviceId (the Android id), os and packageName. */
    private Map<String, String> deviceHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        headers.put("os", "android");
        headers.put("packageName", context.getPackageName());
        return headers;
    }

    public void versionCheck(Map<String, Object> params, SdkResponseCallback<VersionCheckResponse> callback) {
        enqueue(api().versionCheck(params, deviceHeaders()), callback);
    }

    /** The user registered on this device; a reply without data when there is none. */
    public void deviceCheck(SdkResponseCallback<MeResponse> callback) {
        Map<String, String> device = deviceHeaders();
        // The same device values are also sent as the request body, in a separate map, so body and
        // headers never share one object.
        enqueue(api().deviceCheck(new HashMap<>(device), device), callback);
    }

    public void registerPushToken(String token, SdkResponseCallback<TokenResponse> callback) {
        Map<String, String> body = new HashMap<>();
        body.put("token", token);
        enqueue(api().updateToken(body, deviceHeaders()), callback);
    }

    public void getNotificationDetail(Map<String, Object> params, SdkResponseCallback<NotificationResponse> callback) {
        enqueue(api().getNotificationDetail(params, deviceHeaders()), callback);
    }

    private static <T> void enqueue(Call<T> call, SdkResponseCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // isSuccessful means a 2xx status. On such a reply body() can still be null when
                // the body is empty, so onSuccess may receive null.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    // For example, a 404 reply gives ErrorResult(404, the reply's status message).
                    callback.onFailed(new ErrorResult(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // This path runs when no reply came at all, such as a refused connection or a
                // timeout. String.valueOf turns a null exception message into the text null, so
                // message is never null here.
                callback.onFailed(new ErrorResult(-1, String.valueOf(t.getMessage())));
            }
        });
    }
}
