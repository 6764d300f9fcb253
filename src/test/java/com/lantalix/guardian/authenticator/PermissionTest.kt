/*
 * Robolectric tests of the permission dialog and the country-code binding. They run on top of
 * ServerTest's running server and registered device.
 */
package com.lantalix.guardian.authenticator

import android.Manifest
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lantalix.guardian.authenticator.databinding.DialogCountryCodeBinding
import com.lantalix.guardian.authenticator.presentation.view.permission.RequirePermissionDialog
import com.lantalix.guardian.authenticator.presentation.view.register.dialog.CountryCodeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.AppHost
import standin.AppHost.Companion.describe
import standin.AppHost.Companion.launch
import standin.AppHost.Companion.navHost

class PermissionTest : ServerTest() {

    @Test
    fun missingPermissionShowsTheDialogWhoseButtonOpensThisAppsSettings() {
        AppHost.device(DEVICE, false)
        // Only location is granted, so camera is still denied and GetPermissionUseCase returns
        // false, which leads to the permission destination expected below.
        shadowOf(GuardianApplication.INSTANCE).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = launch()
        // The expected text gives the destination, each visible string in order, and the snackbar
        // text, which is null here.
        assertEquals("destination: permission {}\nshows: [Please allow the permissions below to use the app, Location, " +
            "Used to verify where an authentication request comes from., Camera, Used to scan QR codes for authentication., " +
            "You can allow them in Settings > Permissions., Settings]\nsnackbar: null", describe(activity))
        // The dialog is the newest fragment under the nav host.
        val dialog = navHost(activity).childFragmentManager.fragments.last() as RequirePermissionDialog
        assertTrue(dialog.binding.viewModel != null && dialog.binding.imgLocation.drawable != null && dialog.binding.imgCamera.drawable != null)
        dialog.binding.btnSetting.performClick()
        // nextStartedActivity is the intent that Robolectric recorded for the click, so no real
        // settings screen opens.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // This is the package name the test build runs under.
        assertEquals("package:com.bsa.itu.prod", intent.dataString)
    }

    @Test
    fun countryCodeBindingInflatesAndBindsItsViewsAndKeepsItsViewModel() {
        val inflater = LayoutInflater.from(GuardianApplication.INSTANCE)
        // Both ways of building the binding, inflate and bind on a separately inflated view, must
        // give the same working binding.
        for (binding in listOf(DialogCountryCodeBinding.inflate(inflater),
                DialogCountryCodeBinding.bind(inflater.inflate(R.layout.dialog_country_code, null)))) {
            assertTrue(binding.selectCountryText is AppCompatTextView && binding.recyclerView is RecyclerView)
            // The layout's root is its main layout, so both fields point at the same view.
            assertSame(binding.root, binding.layoutMain)
            val viewModel = CountryCodeViewModel()
            binding.viewModel = viewModel
            assertSame(viewModel, binding.viewModel)
        }
    }
}
