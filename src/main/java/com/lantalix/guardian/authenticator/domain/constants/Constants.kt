/*
 * Shared enums: snackbar kinds paired with their background colour resource, and the permissions
 * GetPermissionUseCase requires, each entry holding its manifest permission string.
 */
package com.lantalix.guardian.authenticator.domain.constants

import android.Manifest
import androidx.annotation.ColorRes
import com.lantalix.guardian.authenticator.R

object Constants {

    enum class SnackBarTypes(@ColorRes val color: Int) {
        Failed(R.color.snackbar_failed)
    }

    /** The permissions the app needs, as the permission dialog names them. */
    enum class PermissionTypes(val permission: String) {
        Location(Manifest.permission.ACCESS_FINE_LOCATION),
        Camera(Manifest.permission.CAMERA)
    }
}
