/*
 * Turns the result of the device check into exactly one SplashAction on the view model.
 */
package com.lantalix.guardian.authenticator.presentation.view.a_splash

import com.evnorio.bsa.sdk.callback.SdkResponseCallback
import com.evnorio.bsa.sdk.response.ErrorResult
import com.evnorio.bsa.sdk.response.MeResponse
import com.lantalix.guardian.authenticator.presentation.view.a_splash.SplashViewModel.SplashAction

/** A user on this device is kept and leads to the main screen; no user to registration. */
class DeviceCheckCallback(private val viewModel: SplashViewModel) : SdkResponseCallback<MeResponse> {

    override fun onSuccess(response: MeResponse?) {
        // A null body from an empty 2xx reply is treated like having no user, so it also leads to
        // NavigateUnRegister.
        val user = response?.data
        if (user == null) {
            viewModel.setNavigateAction(SplashAction.NavigateUnRegister)
        } else {
            // The user is stored before the navigation action is set.
            viewModel.saveUseCase(user)
            viewModel.setNavigateAction(SplashAction.NavigateMain)
        }
    }

    override fun onFailed(errorResult: ErrorResult?) {
        // Any failure, whether an HTTP error status or no reply at all (-1), gives this same
        // action.
        viewModel.setNavigateAction(SplashAction.NotConnectedServer)
    }
}
