/*
 * Result of one SDK call: exactly one of the two methods runs per call.
 */
package com.evnorio.bsa.sdk.callback;

import com.evnorio.bsa.sdk.response.ErrorResult;

public interface SdkResponseCallback<T> {

    void onSuccess(T response);

    void onFailed(ErrorResult errorResult);
}
