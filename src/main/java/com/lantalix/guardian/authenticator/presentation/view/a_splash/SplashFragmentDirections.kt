/*
 * Builds a NavDirections object for each navigation action that leaves the splash destination,
 * pairing the action's resource ID with a Bundle of its arguments. Actions without arguments use
 * ActionOnlyNavDirections. Actions with arguments get a private data class whose arguments getter
 * builds a new Bundle each time it is read. The companion factories are the only way to create
 * these objects, and they return the NavDirections interface so callers never see the private
 * classes.
 */
package com.lantalix.guardian.authenticator.presentation.view.a_splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantalix.guardian.authenticator.R
import com.lantalix.guardian.authenticator.domain.constants.Constants
import java.io.Serializable

/**
 * The private constructor prevents instances; all access goes through the companion object.
 */
class SplashFragmentDirections private constructor() {
  private data class ActionSplashToDevicePermissionDialog(
    val type: Constants.PermissionTypes
  ) : NavDirections {
    override val actionId: Int = R.id.action_splash_to_device_permission_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at runtime each time the Bundle is built. A Kotlin enum is
        // Serializable through java.lang.Enum, so for an enum the second branch applies unless the
        // enum also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Constants.PermissionTypes::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Constants.PermissionTypes::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // Reached only for a type that is neither Parcelable nor Serializable, and thrown when
          // arguments is read, not when the object is constructed.
          throw UnsupportedOperationException(Constants.PermissionTypes::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionSplashToUpdateCheck1Dialog(
    val storeUrl: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_splash_to_update_check_1_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each read, so changes a caller makes to a returned Bundle never
        // show up in later reads.
        result.putString("storeUrl", this.storeUrl)
        return result
      }
  }

  private data class ActionSplashToUpdateCheck2Dialog(
    val storeUrl: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_splash_to_update_check_2_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("storeUrl", this.storeUrl)
        return result
      }
  }

  /**
   * Unlike the storeUrl actions, emergencyMsg has no default, so every caller of the factory must
   * supply it.
   */
  private data class ActionSplashToUpdateCheck3Dialog(
    val emergencyMsg: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_splash_to_update_check_3_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("emergencyMsg", this.emergencyMsg)
        return result
      }
  }

  companion object {
    /**
     * Being data classes, two directions built with equal arguments compare equal.
     */
    public fun actionSplashToDevicePermissionDialog(type: Constants.PermissionTypes): NavDirections =
        ActionSplashToDevicePermissionDialog(type)

    public fun actionSplashToPermission(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_permission)

    public fun actionSplashToUnregistered(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_unregistered)

    public fun actionSplashToOffline(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_offline)

    public fun actionSplashToRegisteredMain(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splash_to_registered_main)

    public fun actionSplashToUpdateCheck1Dialog(storeUrl: String = ""): NavDirections =
        ActionSplashToUpdateCheck1Dialog(storeUrl)

    public fun actionSplashToUpdateCheck2Dialog(storeUrl: String = ""): NavDirections =
        ActionSplashToUpdateCheck2Dialog(storeUrl)

    public fun actionSplashToUpdateCheck3Dialog(emergencyMsg: String): NavDirections =
        ActionSplashToUpdateCheck3Dialog(emergencyMsg)
  }
}
