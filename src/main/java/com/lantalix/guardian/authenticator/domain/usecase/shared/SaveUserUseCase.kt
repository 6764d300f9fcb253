/*
 * The key is stored under the name userKey; a null userKey removes the entry, as SharedPreferences
 * treats a null string.
 */
package com.lantalix.guardian.authenticator.domain.usecase.shared

import com.evnorio.bsa.sdk.response.MeResponse
import com.lantalix.guardian.authenticator.GuardianApplication

/** Keeps the key of the user this device is registered to. */
class SaveUserUseCase {

    operator fun invoke(user: MeResponse.User) {
        GuardianApplication.INSTANCE.prefs.edit().putString("userKey", user.userKey).apply()
    }
}
