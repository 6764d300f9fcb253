/*
 * UI helpers shared by the screens: guarded navigation and coloured snackbars.
 */
package com.lantalix.guardian.authenticator.presentation.utils

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.android.material.snackbar.Snackbar
import com.lantalix.guardian.authenticator.domain.constants.Constants

/** Navigates only when the current destination has the action, e.g. not twice from one screen. */
fun NavController.navigateSafe(directions: NavDirections) {
    // A null current destination, or one without this action id, drops the call silently instead
    // of throwing.
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

fun showSnackBar(context: Context, view: View, type: Constants.SnackBarTypes, message: String) {
    // The colour resource is resolved through the given context before tinting, and the bar stays
    // for Snackbar's long duration.
    Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        .setBackgroundTint(ContextCompat.getColor(context, type.color))
        .show()
}
