/*
 * Checks where the splash leads under each server setup. Every launch() starts MainActivity
 * afresh, and describe() reduces it to one string: the destination with its arguments, the texts
 * on screen and the snackbar text. Between launches the tests change the server settings: whether
 * the device is known, which routes answer 503, and the version data that picks an update dialog,
 * the emergency dialog or the offline screen.
 */
package com.lantalix.guardian.authenticator

import android.content.Intent
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.AppHost.Companion.describe
import standin.AppHost.Companion.launch
import standin.AppHost.Companion.navHost
import standin.AppHost.Companion.waitFor

class SplashFlowTest : ServerTest() {

    /**
     * Later pairs override the defaults because mapOf keeps the last value of a repeated key. Each
     * call starts again from the defaults, so one case's 1.4.0 does not carry into the next.
     */
    private fun version(vararg entries: Pair<String, Any>) =
        settings("version" to mapOf("latest" to "1.3.5", "minimum" to "1.3.0", "storeUrl" to "https://store.example/app", *entries))

    @Test
    fun upToDateLeadsByDeviceCheck() {
        assertEquals("destination: registered_main {}\nshows: []\nsnackbar: null", describe(launch()))
        assertEquals("user-0001", GuardianApplication.INSTANCE.prefs.getString("userKey", null))
        settings("users" to emptyMap<String, Any>())
        assertEquals("destination: unregistered {}\nshows: []\nsnackbar: null", describe(launch()))
        // A 503 on the device check leads offline with a connection snackbar. This differs from
        // the empty users map above, whose null data reply leads to the unregistered screen.
        settings("unavailable" to listOf("device/check"))
        assertEquals("destination: offline {}\nshows: []\nsnackbar: Cannot connect to the server. Please try again later.", describe(launch()))
    }

    @Test
    fun updateFlagsLeadToTheirDialogs() {
        version("latest" to "1.4.0")
        val optional = launch()
        assertEquals("destination: update_check_1_dialog {storeUrl=https://store.example/app}\nshows: [A new version is available., Later, Update]\nsnackbar: null", describe(optional))
        val dialog = (navHost(optional).childFragmentManager.fragments.last() as DialogFragment).dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Intent has no value equality, so both sides are compared as URI strings.
        assertEquals(Intent(Intent.ACTION_VIEW).setData(android.net.Uri.parse("https://store.example/app")).toUri(0), shadowOf(optional).nextStartedActivity.toUri(0))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { navHost(optional).navController.currentDestination?.id == R.id.registered_main }
        assertEquals("destination: registered_main {}\nshows: []\nsnackbar: null", describe(optional))

        // With the server's rule, flag 1 at minimum 1.3.0 and latest 1.4.0, and flag 2 at minimum
        // 1.3.6, place the app's version from 1.3.0 up to, but not including, 1.3.6.
        version("minimum" to "1.3.6", "latest" to "1.4.0")
        assertEquals("destination: update_check_2_dialog {storeUrl=https://store.example/app}\nshows: [This version is no longer supported. Please update., Update]\nsnackbar: null", describe(launch()))
        version("emergencyMessage" to "Down for repair")
        assertEquals("destination: update_check_3_dialog {emergencyMsg=Down for repair}\nshows: [Down for repair, OK]\nsnackbar: null", describe(launch()))
    }

    @Test
    fun otherFlagsFailuresAndEmptyRepliesLeadOffline() {
        // The server passes an updateFlag of 4 through unchanged; it leads offline with the same
        // unknown-error snackbar as a 503 on the version check.
        version("updateFlag" to 4)
        assertEquals("destination: offline {}\nshows: []\nsnackbar: An unknown error occurred.", describe(launch()))
        settings("unavailable" to listOf("app/version/check"))
        assertEquals("destination: offline {}\nshows: []\nsnackbar: An unknown error occurred.", describe(launch()))
        // Without a version object the server replies with null data, which leads offline without
        // a snackbar.
        settings("version" to null)
        assertEquals("destination: offline {}\nshows: []\nsnackbar: null", describe(launch()))
    }
}
