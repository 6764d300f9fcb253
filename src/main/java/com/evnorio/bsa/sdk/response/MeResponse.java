/*
 * Gson fills data from the reply's data field, and User keeps only userKey.
 */
package com.evnorio.bsa.sdk.response;

public class MeResponse {

    /** The user this device is registered to; null when it is not registered. */
    public User data;

    public static class User {
        public String userKey;
    }
}
