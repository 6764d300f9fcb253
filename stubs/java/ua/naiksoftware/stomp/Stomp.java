/*
 * Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp), which no registry here serves: the
 * members StompSocketProvider calls, speaking STOMP 1.2 frames over an OkHttp WebSocket.
 */
package ua.naiksoftware.stomp;

import java.util.Map;

import okhttp3.OkHttpClient;

public class Stomp {

    public enum ConnectionProvider { OKHTTP }

    /** headers go on the WebSocket handshake; null for none. */
    public static StompClient over(ConnectionProvider provider, String url, Map<String, String> headers, OkHttpClient client) {
        // The provider argument is ignored and OkHttp is always used; the library also offers a
        // JWS provider.
        return new StompClient(url, headers, client);
    }
}
