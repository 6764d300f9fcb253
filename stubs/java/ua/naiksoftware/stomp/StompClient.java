/* Stand-in for StompProtocolAndroid's StompClient (see Stomp). */
package ua.naiksoftware.stomp;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class StompClient {

    private final String url;
    private final Map<String, String> headers;
    private final OkHttpClient client;
    private final PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();
    private final PublishSubject<StompMessage> messages = PublishSubject.create();
    private final AtomicInteger subscriptionIds = new AtomicInteger();
    private WebSocket webSocket;
    private volatile boolean connected;

    StompClient(String url, Map<String, String> headers, OkHttpClient client) {
        this.url = url;
        this.headers = headers;
        this.client = client;
    }

    /** Opens the WebSocket and sends CONNECT; OPENED follows the server's CONNECTED. */
    public void connect() {
        Request.Builder request = new Request.Builder().url(url);
        if (headers != null) {
            headers.forEach(request::addHeader);
        }
        webSocket = client.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                socket.send(StompMessage.frame("CONNECT", "accept-version:1.2\nhost:" + response.request().url().host(), ""));
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                StompMessage message = new StompMessage(text);
                switch (message.getCommand()) {
                    case "CONNECTED":
                        connected = true;
                        lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED, null));
                        break;
                    case "MESSAGE":
                        messages.onNext(message);
                        break;
                    case "ERROR":
                        lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, new Exception(message.findHeader("message"))));
                        break;
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(code, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                connected = false;
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED, null));
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                connected = false;
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, new Exception(t)));
            }
        });
    }

    public Observable<LifecycleEvent> lifecycle() {
        return lifecycle;
    }

    /** Sends SUBSCRIBE on subscription and gives the MESSAGE frames of that subscription. */
    public Observable<StompMessage> topic(String destination) {
        String id = String.valueOf(subscriptionIds.incrementAndGet());
        // Each call takes a fresh id, and disposing sends no UNSUBSCRIBE. The library shares one
        // stream per destination and unsubscribes when that stream is cancelled.
        return messages.filter(message -> id.equals(message.findHeader("subscription")))
                .doOnSubscribe(d -> webSocket.send(StompMessage.frame("SUBSCRIBE", "id:" + id + "\ndestination:" + destination, "")));
    }

    public void disconnect() {
        connected = false;
        if (webSocket != null) {
            webSocket.send(StompMessage.frame("DISCONNECT", "", ""));
            webSocket.close(1000, null);
        }
    }

    public boolean isConnected() {
        return connected;
    }
}
