/*
 * Gson reads the data object; a missing number leaves updateFlag at 0, and missing strings stay
 * null.
 */
package com.evnorio.bsa.sdk.response;

public class VersionCheckResponse {

    public Data data;

    public static class Data {
        /** 0: up to date, 1: optional update, 2: forced update, 3: emergency message. */
        public int updateFlag;
        public String storeUrl;
        public String emergencyMessage;
    }
}
