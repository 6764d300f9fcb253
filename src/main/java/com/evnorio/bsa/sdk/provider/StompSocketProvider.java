/*
 * Keeps one process-wide STOMP-over-WebSocket connection and forwards the status field of each
 * /user/queue message to a registered callback. connectSocket turns NetworkProvider's base URL
 * into a ws or wss URL with device and channel parameters. Once the socket opens, it subscribes to
 * the topic and reports open or error to its own callback. subscribe sets a separate message
 * callback that is read as each message arrives, and a CLOSED event runs disconnect.
 */
package com.evnorio.bsa.sdk.provider;

import android.util.Log;

import com.evnorio.bsa.sdk.callback.SdkSocketCallback;

import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompClient;

public class StompSocketProvider {

    private StompClient mStompClient;
    private Disposable mStompTopic;
    private Disposable mStompLifeCycle;
    /**
     * disconnect does not clear this, so after a reconnect the same message callback keeps
     * receiving until subscribe replaces it.
     */
    private SdkSocketCallback subscribeCallback;

    private String getBaseUrlToWebSocketUrl() {
        String replaceBaseUrl;
        String baseUrl = NetworkProvider.getInstance().getBaseUrl();

        if (baseUrl.contains("http://")) {
            replaceBaseUrl = baseUrl.replaceAll("http://", "ws://");
        } else {
            if (baseUrl.contains("https://")) {
                replaceBaseUrl = baseUrl.replaceAll("https://", "wss://");
            } else {
                return null;
            }
        }

        return replaceBaseUrl;
    }

    // 에시 - ws://[HOST]:[PORT]/ws/v3/app/websocket
    private String getWebSocketUrl(Map<String, String> params) {
        String webSocketUrl = "";
        try {
            webSocketUrl = getBaseUrlToWebSocketUrl() + "/ws/v3/app/websocket?";

            try {
                // With a clientKey entry the URL carries clientKey, deviceId and channelKey;
                // otherwise it carries os, packageName as appPackage, deviceId and channelKey.
                // Only deviceId and channelKey are URL-encoded. If either is absent, encode throws
                // and the URL stays ending at the question mark.
                if (params.containsKey("clientKey")) {

                    webSocketUrl = webSocketUrl
                            + "clientKey=" + params.get("clientKey")
                            + "&deviceId=" + URLEncoder.encode(params.get("deviceId"), "UTF-8")
                            + "&channelKey=" + URLEncoder.encode(params.get("channelKey"), "UTF-8");


                } else {

                    webSocketUrl = webSocketUrl
                            + "os=" + params.get("os")
                            + "&appPackage=" + params.get("packageName")
                            + "&deviceId=" + URLEncoder.encode(params.get("deviceId"), "UTF-8")
                            + "&channelKey=" + URLEncoder.encode(params.get("channelKey"), "UTF-8");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return webSocketUrl;
    }

    /**
     * The holder class is initialised on the first call, which creates the single instance once
     * even when threads race.
     */
    public static StompSocketProvider getInstance() {
        return StompSocketProvider.LazyHolder.get();
    }

    public static class LazyHolder {

        private static final StompSocketProvider INSTANCE = new StompSocketProvider();

        private LazyHolder() {
        }

        public static StompSocketProvider get() {
            return INSTANCE;
        }
    }

    public void connectSocket(Map<String, String> wsParam, SdkSocketCallback callback) {
        try {

            // The client connects over OkHttp with no extra connect headers, using a client built
            // from NetworkProvider's HTTP client.
            mStompClient = Stomp.over(Stomp.ConnectionProvider.OKHTTP, getWebSocketUrl(wsParam), null, NetworkProvider.getInstance().getHttpClient().build());

            // callback fires on OPENED with (true, null) and on ERROR with (false, null). The
            // lifecycle is subscribed before connect() so that an early event is not missed.
            mStompLifeCycle = mStompClient.lifecycle().subscribe(lifecycleEvent -> {
                switch (lifecycleEvent.getType()) {
                    case OPENED:
                        Log.d("socket", "Stomp connection opened");
                        // A new topic subscription is made on each OPENED event. A payload that is
                        // not JSON with a string status is printed and dropped, and messages are
                        // ignored while subscribeCallback is null.
                        mStompTopic = mStompClient.topic("/user/queue").subscribe(topicMessage -> {

                            try {
                                if (subscribeCallback != null) {

                                    JSONObject message = new JSONObject(topicMessage.getPayload());
                                    String status = message.getString("status");

                                    subscribeCallback.onResult(true, status);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });

                        callback.onResult(true, null);                          // 소켓 성공 callback

                        break;
                    case ERROR:
                        Log.e("socket", "Error", lifecycleEvent.getException());
                        callback.onResult(false, null);
                        break;
                    case CLOSED:
                        Log.d("socket", "Stomp connection closed");
                        // The close also disposes this lifecycle subscription, so reconnecting
                        // needs a new connectSocket call, and the connect callback is not told
                        // about the close.
                        disconnect();

                        break;
                }

            });
            mStompClient.connect();
        } catch (Exception e) {
            // Setup exceptions are only printed, and the connect callback is not called in that
            // case.
            e.printStackTrace();
        }
    }

    /**
     * Each field is checked and then nulled, so repeated calls do nothing more and isConnected
     * turns false at once.
     */
    public void disconnect() {
        if (mStompClient != null) {
            mStompClient.disconnect();
            mStompClient = null;
        }
        if (mStompTopic != null) {
            mStompTopic.dispose();
            mStompTopic = null;
        }
        if (mStompLifeCycle != null) {
            mStompLifeCycle.dispose();
            mStompLifeCycle = null;
        }
    }

    public boolean isConnected() {
        if (mStompClient != null) {
            return mStompClient.isConnected();
        }
        return false;
    }

    /**
     * Replaces any earlier message callback, and passing null stops forwarding because the topic
     * handler checks for null.
     */
    public void subscribe(SdkSocketCallback callback) {
        subscribeCallback = callback;
    }

}
