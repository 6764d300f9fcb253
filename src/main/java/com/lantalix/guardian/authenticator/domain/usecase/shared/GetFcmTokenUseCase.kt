/*
 * FCM_TOKEN is the prefs key that SaveFcmTokenUseCase writes; the elvis turns a possible null from
 * the platform type into "".
 */
package com.lantalix.guardian.authenticator.domain.usecase.shared

import com.lantalix.guardian.authenticator.GuardianApplication

/** The stored push token, or "" when none is stored. */
class GetFcmTokenUseCase {

    operator fun invoke(): String = GuardianApplication.INSTANCE.prefs.getString(FCM_TOKEN, "") ?: ""

    companion object {
        const val FCM_TOKEN = "fcmToken"
    }
}
