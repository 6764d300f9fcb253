/*
 * Body type of registerPushToken; it declares no fields, so nothing is read from the reply.
 */
package com.evnorio.bsa.sdk.response;

public class TokenResponse {
}
