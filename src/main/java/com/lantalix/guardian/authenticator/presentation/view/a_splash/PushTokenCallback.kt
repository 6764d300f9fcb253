/*
 * The outcome of sending the push token is only logged; neither branch changes state or retries.
 * The ?. calls log null when no ErrorResult is passed.
 */
package com.lantalix.guardian.authenticator.presentation.view.a_splash

import com.evnorio.bsa.sdk.callback.SdkResponseCallback
import com.evnorio.bsa.sdk.response.ErrorResult
import com.evnorio.bsa.sdk.response.TokenResponse
import timber.log.Timber

class PushTokenCallback : SdkResponseCallback<TokenResponse> {

    override fun onSuccess(response: TokenResponse?) {
        Timber.d("registerPushToken success")
    }

    override fun onFailed(errorResult: ErrorResult?) {
        Timber.e("registerPushToken failed: %s %s", errorResult?.code, errorResult?.message)
    }
}
