/*
 * Stateless view model, bound as the country-code dialog's layout variable.
 */
package com.lantalix.guardian.authenticator.presentation.view.register.dialog

import androidx.lifecycle.ViewModel

class CountryCodeViewModel : ViewModel()
