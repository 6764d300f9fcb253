/* Stand-in for StompProtocolAndroid's StompMessage (see Stomp): one STOMP 1.2 frame. */
package ua.naiksoftware.stomp;

import java.util.HashMap;
import java.util.Map;

public class StompMessage {

    private final String command;
    private final Map<String, String> headers = new HashMap<>();
    private final String payload;

    /** Parses "COMMAND\nname:value...\n\nbody\0"; a heart-beat (a bare end of line) gives command "". */
    public StompMessage(String frame) {
        // Parsing happens in this constructor; the library parses with StompMessage.from and
        // builds frames with compile().
        int end = frame.indexOf('\0');
        String text = end < 0 ? frame : frame.substring(0, end);
        int split = text.indexOf("\n\n");
        String[] lines = (split < 0 ? text : text.substring(0, split)).split("\n");
        command = lines.length == 0 ? "" : lines[0].trim();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
            }
        }
        payload = split < 0 ? "" : text.substring(split + 2);
    }

    /** Builds a frame; headers are "name:value" lines. */
    public static String frame(String command, String headers, String body) {
        return command + "\n" + (headers.isEmpty() ? "" : headers + "\n") + "\n" + body + "\0";
    }

    public String getCommand() {
        return command;
    }

    public String findHeader(String name) {
        return headers.get(name);
    }

    public String getPayload() {
        return payload;
    }
}
