/*
 * Enumerates fourteen named states of the SDK authentication flow, with no behaviour or ordering
 * attached.
 */
package com.evnorio.bsa.sdk.common;

public enum SdkAuthConstant {
    RequestAuth,
    CreateChannel,
    SelectNodes,
    StartAuth,
    StartVerificationOfNodes,
    CompleteVerificationOfNodes,
    RequestCancel,
    AuthCanceled,
    AuthFailed,
    AuthCompleted,
    AuthTimeout,
    DualAuthRequest,
    DualAuthSuccess,
    DualAuthFailed
}
