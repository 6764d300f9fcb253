/*
 * Holds no state; it exists to be set as the dialog layout's variable.
 */
package com.lantalix.guardian.authenticator.presentation.view.permission

import androidx.lifecycle.ViewModel

class RequirePermissionDialogViewModel : ViewModel()
