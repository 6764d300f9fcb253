/*
 * SplashViewModel decides where the splash screen goes next. startSplash checks permission, then
 * runs the version check use case on the IO dispatcher and maps the returned update flag to a
 * SplashAction. setNavigateAction posts that action wrapped in a ConsumableValue and clears the
 * loading flag. Flag 0 instead starts an SDK device check whose callback receives this view model.
 * The FCM token logic stores the Firebase token and registers it with the SDK only when none is
 * stored or it has changed.
 */
package com.lantalix.guardian.authenticator.presentation.view.a_splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorio.bsa.sdk.BsaSdk
import com.evnorio.bsa.sdk.callback.SdkResponseCallback
import com.evnorio.bsa.sdk.response.ErrorResult
import com.evnorio.bsa.sdk.response.VersionCheckResponse
import com.lantalix.guardian.authenticator.BuildConfig
import com.lantalix.guardian.authenticator.GuardianApplication
import com.lantalix.guardian.authenticator.domain.usecase.regsiter.VersionCheckUseCase
import com.lantalix.guardian.authenticator.domain.usecase.shared.CompareFcmTokenUseCase
import com.lantalix.guardian.authenticator.domain.usecase.shared.GetFcmTokenUseCase
import com.lantalix.guardian.authenticator.domain.usecase.shared.GetPermissionUseCase
import com.lantalix.guardian.authenticator.domain.usecase.shared.SaveFcmTokenUseCase
import com.lantalix.guardian.authenticator.domain.usecase.shared.SaveUserUseCase
import com.lantalix.guardian.authenticator.presentation.view.ConsumableValue
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

class SplashViewModel(
    private val compareFcmTokenUseCase: CompareFcmTokenUseCase,
    private val saveFcmTokenUseCase: SaveFcmTokenUseCase,
    private val getFcmTokenUseCase: GetFcmTokenUseCase,
    internal val saveUseCase: SaveUserUseCase,
    private val versionCheckUseCase: VersionCheckUseCase,
    private val getPermissionUseCase: GetPermissionUseCase
) : ViewModel() {

    private val _navigateAction = MutableLiveData<ConsumableValue<SplashAction>>()
    val navigateAction: LiveData<ConsumableValue<SplashAction>> get() = _navigateAction

    /**
     * Stays an empty string unless flag 3 arrives, in which case it is posted just before
     * VersionCheck3.
     */
    val emergencyMsg = MutableLiveData("")

    /**
     * Starts true and becomes false only through setNavigateAction, so the flag 0 device-check
     * path leaves it true within this class.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> get() = _isLoading

    sealed class SplashAction {
        object NavigateUnRegister : SplashAction()
        object NavigateMain : SplashAction()
        object NavigateOffline : SplashAction()
        object NotConnectedServer : SplashAction()
        object UnknownError : SplashAction()
        object NotPermission : SplashAction()
        data class VersionCheck1(val storeUrl: String) : SplashAction()
        data class VersionCheck2(val storeUrl: String) : SplashAction()
        object VersionCheck3 : SplashAction()
    }

    /**
     * A denied permission goes straight to NotPermission without any network call.
     */
    fun startSplash() {
        if (!getPermissionUseCase()) {
            setNavigateAction(SplashAction.NotPermission)
        } else {
            versionCheck()
        }
    }

    private fun versionCheck() {
        val param = HashMap<String, Any>()
        param["packageName"] = GuardianApplication.INSTANCE.packageName
        param["clientAppVersion"] = BuildConfig.VERSION_NAME
        Timber.d("versionCheck PARAM : %s, %s", param["packageName"], param["clientAppVersion"])

        // The SDK callbacks may run off the main thread, which is why setNavigateAction posts with
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            versionCheckUseCase.invoke(
                param,
                object : SdkResponseCallback<VersionCheckResponse> {
                    override fun onSuccess(response: VersionCheckResponse?) {
                        // A successful reply with no data, or a null reply, is treated as offline
                        // rather than as an error.
                        if (response?.data == null) {
                            setNavigateAction(SplashAction.NavigateOffline)
                        } else {
                            Timber.d(" versionCheckUseCase ${response.data.updateFlag}")

                            // Flag 0 continues to the device check, 1 and 2 forward the store URL,
                            // and 3 shows the emergency message; any other value, such as 4 or -1,
                            // becomes UnknownError.
                            when (response.data.updateFlag) {
                                0 -> me()
                                1 -> setNavigateAction(SplashAction.VersionCheck1(response.data.storeUrl))
                                2 -> setNavigateAction(SplashAction.VersionCheck2(response.data.storeUrl))
                                3 -> {
                                    // The message is posted before the action, on a separate
                                    // LiveData, so the handler reads it when the action arrives.
                                    emergencyMsg.postValue(
                                        if (response.data.emergencyMessage.isEmpty()) "" else response.data.emergencyMessage
                                    )
                                    setNavigateAction(SplashAction.VersionCheck3)
                                }

                                else -> {
                                    setNavigateAction(SplashAction.UnknownError)
                                }
                            }
                        }
                    }

                    // Every failure maps to UnknownError, including a null errorResult, with no
                    // separate offline case.
                    override fun onFailed(errorResult: ErrorResult?) {
                        setNavigateAction(SplashAction.UnknownError)
                    }
                }
            )
        }
    }

    /**
     * Public entry that lets callers start the same device check that flag 0 triggers.
     */
    fun goMe() {
        me()
    }

    private fun me() {
        viewModelScope.launch(Dispatchers.IO) {
            // The callback is given this view model so it can report back through its public
            // members.
            BsaSdk.getInstance().sdkService.deviceCheck(DeviceCheckCallback(this@SplashViewModel))
        }
    }

    /**
     * The loading flag is cleared before the action is posted, so the loading state has already
     * ended when an observer receives the action.
     */
    fun setNavigateAction(action: SplashAction) {
        _isLoading.value = false
        _navigateAction.postValue(ConsumableValue(action))
    }

    /**
     * Returns nothing. With no stored token, the fetched token is always saved and registered.
     * Otherwise it is saved and registered only when it differs from the stored one.
     */
    internal fun isPrefFcmToken() {
        if (getFcmTokenUseCase().isEmpty()) {
            Timber.d("isPrefFcmToken %s", "true")
            // Only a success listener is attached, so a failed token fetch leaves the stored token
            // and the SDK registration unchanged.
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                saveFcmTokenUseCase.invoke(it)
                updateFcmToken(it)
            }
        } else {
            Timber.d("isPrefFcmToken %s", "false")
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                if (!compareFcmTokenUseCase.invoke(it)) {
                    saveFcmTokenUseCase.invoke(it)
                    updateFcmToken(it)
                }
            }
        }
    }

    /**
     * PushTokenCallback gets no reference to this view model, so the registration result is not
     * fed back into any navigation action.
     */
    private fun updateFcmToken(fcmToken: String) {
        BsaSdk.getInstance().sdkService.registerPushToken(fcmToken, PushTokenCallback())
    }

}
