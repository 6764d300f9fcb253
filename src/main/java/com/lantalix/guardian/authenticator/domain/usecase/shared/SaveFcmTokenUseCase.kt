/*
 * apply updates the prefs in memory at once and writes to disk later, so later reads see the new
 * token immediately.
 */
package com.lantalix.guardian.authenticator.domain.usecase.shared

import com.lantalix.guardian.authenticator.GuardianApplication

class SaveFcmTokenUseCase {

    operator fun invoke(token: String) {
        GuardianApplication.INSTANCE.prefs.edit().putString(GetFcmTokenUseCase.FCM_TOKEN, token).apply()
    }
}
