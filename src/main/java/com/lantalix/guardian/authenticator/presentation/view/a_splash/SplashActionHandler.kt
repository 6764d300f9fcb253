/*
 * Turns each SplashAction from the splash view model into a navigation from SplashFragment, using
 * the SplashFragmentDirections factories for the destination and its arguments. Plain routing
 * actions navigate at once. The server-connection and unknown-error actions first show a failure
 * snackbar on the fragment's main layout, then take the offline route. The version-check actions
 * open update dialogs: the first two carry the store URL from the action, and the third carries
 * the emergency message read from the fragment's view model. Any action not matched falls through
 * and does nothing.
 */
package com.lantalix.guardian.authenticator.presentation.view.a_splash

import androidx.navigation.fragment.findNavController
import com.lantalix.guardian.authenticator.R
import com.lantalix.guardian.authenticator.domain.constants.Constants
import com.lantalix.guardian.authenticator.presentation.utils.navigateSafe
import com.lantalix.guardian.authenticator.presentation.utils.showSnackBar
import com.lantalix.guardian.authenticator.presentation.view.ConsumableValue
import com.lantalix.guardian.authenticator.presentation.view.a_splash.SplashViewModel.SplashAction

/**
 * Written as a two-argument function type so it can be passed directly where a (ConsumableValue,
 * SplashAction) listener is expected. It reads the fragment's context, binding and view model on
 * every call, and requireContext throws if the fragment is not attached.
 */
internal class SplashActionHandler(private val fragment: SplashFragment) : (ConsumableValue<SplashAction>, SplashAction) -> Unit {
    /**
     * The ConsumableValue wrapper is ignored; only the action decides the route.
     */
    override fun invoke(_dummy: ConsumableValue<SplashAction>, action: SplashAction) {

        when (action) {
            is SplashAction.NavigateUnRegister -> {
                fragment.findNavController().navigateSafe(
                    SplashFragmentDirections.actionSplashToUnregistered()
                )
            }
            is SplashAction.NavigateOffline -> {
                fragment.findNavController().navigateSafe(
                    SplashFragmentDirections.actionSplashToOffline()
                )
            }
            is SplashAction.NavigateMain -> {
                fragment.findNavController().navigateSafe(
                    SplashFragmentDirections.actionSplashToRegisteredMain()
                )
            }
            is SplashAction.NotConnectedServer -> {
                // The snackbar is shown before leaving the splash screen, so it is attached to the
                // splash layout that is being navigated away from.
                showSnackBar(fragment.requireContext(), fragment.binding.layoutMain, Constants.SnackBarTypes.Failed, fragment.requireContext().getString(R.string.message_server_connection_error))
                fragment.findNavController().navigateSafe(
                    SplashFragmentDirections.actionSplashToOffline()
                )
            }
            is SplashAction.UnknownError -> {
                showSnackBar(fragment.requireContext(), fragment.binding.layoutMain, Constants.SnackBarTypes.Failed, fragment.requireContext().getString(R.string.message_unknown_error))
                fragment.findNavController().navigateSafe(
                    SplashFragmentDirections.actionSplashToOffline()
                )
            }
            is SplashAction.NotPermission -> {
                fragment.findNavController().navigateSafe(
                    SplashFragmentDirections.actionSplashToPermission()
                )
            }
            is SplashAction.VersionCheck1 -> {
                fragment.findNavController().navigateSafe(
                    SplashFragmentDirections.actionSplashToUpdateCheck1Dialog(action.storeUrl)
                )
            }
            is SplashAction.VersionCheck2 -> {
                fragment.findNavController().navigateSafe(
                    SplashFragmentDirections.actionSplashToUpdateCheck2Dialog(action.storeUrl)
                )
            }
            is SplashAction.VersionCheck3 -> {
                // The message comes from the view model, not from the action, and the !! throws
                // when emergencyMsg is null, so it must be set before VersionCheck3 is dispatched.
                fragment.findNavController().navigateSafe(
                    SplashFragmentDirections.actionSplashToUpdateCheck3Dialog(fragment.viewModel.emergencyMsg.value!!)
                )
            }
            else -> {}
        }
    }
}
