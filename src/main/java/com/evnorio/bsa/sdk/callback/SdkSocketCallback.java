/*
 * Socket outcome, given as a success flag plus the result text.
 */
package com.evnorio.bsa.sdk.callback;

public interface SdkSocketCallback {

    void onResult(boolean isSuccess, String result);
}
