/*
 * all stops at the first denied entry, so with location granted and camera denied it returns
 * false. Checks run against the application context, so no activity is needed.
 */
package com.lantalix.guardian.authenticator.domain.usecase.shared

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.lantalix.guardian.authenticator.GuardianApplication
import com.lantalix.guardian.authenticator.domain.constants.Constants

/** True when every permission the app needs (location, camera) is granted. */
class GetPermissionUseCase {

    operator fun invoke(): Boolean = Constants.PermissionTypes.values().all {
        ContextCompat.checkSelfPermission(GuardianApplication.INSTANCE, it.permission) == PackageManager.PERMISSION_GRANTED
    }
}
