/*
 * Stand-in for the authentication server, which can't be had here: an OkHttp MockWebServer on a
 * loopback port. Every answer is computed from the settings file (read again for each request, see
 * stubs/server.json) and from what was sent; each request served is printed. On its own:
 *   mvn -q compile exec:java -Dexec.mainClass=standin.AuthServer -Dsettings=stubs/server.json
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import ua.naiksoftware.stomp.StompMessage;

public class AuthServer extends Dispatcher {

    private static final Gson GSON = new Gson();

    private final File settingsFile;
    private final MockWebServer server = new MockWebServer();
    /** Push tokens by deviceId, as PUT me/token sent them. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Open STOMP sessions: each socket's channelKey and its subscription id of /user/queue. */
    private final Map<WebSocket, String[]> subscribers = new ConcurrentHashMap<>();
    private final AtomicInteger messageIds = new AtomicInteger();

    public AuthServer(File settingsFile) {
        this.settingsFile = settingsFile;
        server.setDispatcher(this);
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
    }

    public static void main(String[] args) throws Exception {
        AuthServer server = new AuthServer(new File(System.getProperty("settings", "stubs/server.json")));
        server.start();
        System.out.println("[server] listening on " + server.server.url("/"));
        Thread.currentThread().join();
    }

    /** Listens on the settings' port of the loopback address. */
    public void start() throws IOException {
        server.start(InetAddress.getLoopbackAddress(), settings().get("port").getAsInt());
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public String tokenOf(String deviceId) {
        return tokens.get(deviceId);
    }

    private JsonObject settings() throws IOException {
        return GSON.fromJson(new String(Files.readAllBytes(settingsFile.toPath()), "UTF-8"), JsonObject.class);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
        HttpUrl url = request.getRequestUrl();
        String route = url.encodedPath().substring(1);
        System.out.println("[server] " + request.getMethod() + " " + request.getPath() + " deviceId=" + request.getHeader("deviceId"));
        try {
            JsonObject settings = settings();
            if (settings.has("unavailable") && settings.get("unavailable").toString().contains('"' + route + '"')) {
                return new MockResponse().setResponseCode(503);
            }
            switch (request.getMethod() + " " + route) {
                case "GET app/version/check":
                    return reply(versionCheck(settings.getAsJsonObject("version"), url.queryParameter("clientAppVersion")));
                case "GET device/check":
                    return reply(settings.getAsJsonObject("users").get(url.queryParameter("deviceId")));
                case "PUT me/token":
                    String token = GSON.fromJson(request.getBody().readUtf8(), JsonObject.class).get("token").getAsString();
                    tokens.put(request.getHeader("deviceId"), token);
                    System.out.println("[server] push token of device " + request.getHeader("deviceId") + ": " + token);
                    return reply(null);
                case "GET patches":
                    return reply(settings.getAsJsonObject("notifications").get(url.queryParameter("clientKey")));
                case "GET ws/v3/app/websocket":
                    return new MockResponse().withWebSocketUpgrade(new StompSession(url.queryParameter("channelKey")));
                case "POST auth/complete":
                    return notify(request, "AuthCompleted");
                case "DELETE auth":
                    return notify(request, "AuthCanceled");
                default:
                    return new MockResponse().setResponseCode(404);
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e.getMessage()));
        }
    }

    /**
     * updateFlag 3 with an emergency message, 2 below the minimum version, 1 below the latest, else
     * 0; a set updateFlag is sent as it is. No version settings: a reply without data.
     */
    private static JsonObject versionCheck(JsonObject version, String clientVersion) {
        if (version == null) {
            return null;
        }
        JsonObject data = new JsonObject();
        String emergency = version.has("emergencyMessage") ? version.get("emergencyMessage").getAsString() : "";
        int flag = !emergency.isEmpty() ? 3
                : compareVersions(clientVersion, version.get("minimum").getAsString()) < 0 ? 2
                : compareVersions(clientVersion, version.get("latest").getAsString()) < 0 ? 1 : 0;
        data.addProperty("updateFlag", version.has("updateFlag") ? version.get("updateFlag").getAsInt() : flag);
        data.addProperty("storeUrl", version.get("storeUrl").getAsString());
        data.addProperty("emergencyMessage", emergency);
        return data;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static MockResponse reply(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data == null ? JsonNull.INSTANCE : data);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(GSON.toJson(body));
    }

    /** Sends {"status": status} to the /user/queue subscribers of the body's channelKey. */
    private MockResponse notify(RecordedRequest request, String status) {
        String channelKey = GSON.fromJson(request.getBody().readUtf8(), JsonObject.class).get("channelKey").getAsString();
        JsonObject payload = new JsonObject();
        payload.addProperty("status", status);
        subscribers.forEach((socket, session) -> {
            if (channelKey.equals(session[0]) && session[1] != null) {
                socket.send(StompMessage.frame("MESSAGE", "destination:/user/queue\nsubscription:" + session[1]
                        + "\nmessage-id:" + messageIds.incrementAndGet() + "\ncontent-type:application/json", payload.toString()));
            }
        });
        return reply(null);
    }

    private class StompSession extends WebSocketListener {

        private final String channelKey;

        StompSession(String channelKey) {
            this.channelKey = channelKey;
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            StompMessage frame = new StompMessage(text);
            switch (frame.getCommand()) {
                case "CONNECT":
                case "STOMP":
                    subscribers.put(socket, new String[]{channelKey, null});
                    socket.send(StompMessage.frame("CONNECTED", "version:1.2", ""));
                    break;
                case "SUBSCRIBE":
                    if ("/user/queue".equals(frame.findHeader("destination"))) {
                        subscribers.put(socket, new String[]{channelKey, frame.findHeader("id")});
                    }
                    break;
                case "DISCONNECT":
                    subscribers.remove(socket);
                    socket.close(1000, null);
                    break;
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            subscribers.remove(socket);
            socket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, okhttp3.Response response) {
            subscribers.remove(socket);
        }
    }
}
