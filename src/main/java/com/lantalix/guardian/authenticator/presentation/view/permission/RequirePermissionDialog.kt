/*
 * Dialog shown when a required permission is not granted; it binds its own view model and wires up
 * the settings button.
 */
package com.lantalix.guardian.authenticator.presentation.view.permission

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lantalix.guardian.authenticator.databinding.DialogRequireBinding

/** Tells which permissions the app needs; its button opens this app's page in the system settings. */
class RequirePermissionDialog : DialogFragment() {

    internal lateinit var binding: DialogRequireBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRequireBinding.inflate(inflater, container, false)
        // The view model is scoped to this dialog, so it lives as long as the dialog fragment and
        // is kept across rotation.
        binding.viewModel = ViewModelProvider(this).get(RequirePermissionDialogViewModel::class.java)
        binding.btnSetting.setOnClickListener {
            // Uri.fromParts with a null fragment gives "package:" followed by the package name,
            // the form the settings screen expects.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
        }
        return binding.root
    }
}
