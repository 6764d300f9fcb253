/*
 * Immutable value that SdkService.enqueue builds for both kinds of failure; callers tell the kinds
 * apart by whether code is -1.
 */
package com.evnorio.bsa.sdk.response;

/** Why a call failed: the HTTP status (or -1 when no reply came) and its message. */
public class ErrorResult {

    public final int code;
    public final String message;

    public ErrorResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
