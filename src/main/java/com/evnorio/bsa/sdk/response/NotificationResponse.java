/*
 * The entries stay untyped, so a caller reads each field by key, such as title.
 */
package com.evnorio.bsa.sdk.response;

import java.util.List;
import java.util.Map;

public class NotificationResponse {

    /** The notifications the server holds for the client key, each as the server sent it. */
    public List<Map<String, Object>> data;
}
