/*
 * One DialogFragment class serves three navigation destinations. It picks its message and buttons
 * from the current destination id, and any other id falls to the optional-update form. It cannot
 * be cancelled by back or by an outside tap, so the user must choose a button.
 */
package com.lantalix.guardian.authenticator.presentation.view.a_splash

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.lantalix.guardian.authenticator.R

/**
 * The splash's version dialogs: update_check_1_dialog (optional update), update_check_2_dialog
 * (forced update), update_check_3_dialog (the server's emergency message, then the app closes).
 */
class UpdateCheckDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        // storeUrl may be absent; in that case the update button keeps its default behaviour of
        // only closing the dialog.
        val storeUrl = requireArguments().getString("storeUrl")
        val builder = AlertDialog.Builder(requireContext())
        when (findNavController().currentDestination?.id) {
            R.id.update_check_3_dialog -> builder.setMessage(requireArguments().getString("emergencyMsg"))
                .setPositiveButton(R.string.ok) { _, _ -> requireActivity().finishAffinity() }
            R.id.update_check_2_dialog -> builder.setMessage(R.string.update_required)
                .setPositiveButton(R.string.update, null)
            else -> builder.setMessage(R.string.update_optional)
                .setPositiveButton(R.string.update, null)
                .setNegativeButton(R.string.later) { _, _ ->
                    val splash = parentFragmentManager.primaryNavigationFragment as SplashFragment
                    // The cast above holds only while the splash is the primary fragment under
                    // this dialog. The splash is taken before this pop removes the dialog, and
                    // goMe runs on its view model afterwards.
                    findNavController().popBackStack()
                    splash.viewModel.goMe()
                }
        }
        return builder.create().apply {
            // "update" opens the store and leaves the dialog up, which a builder's listener would close
            if (storeUrl != null) setOnShowListener {
                getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
                }
            }
        }
    }
}
