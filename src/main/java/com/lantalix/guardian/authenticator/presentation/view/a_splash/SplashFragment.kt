/*
 * First screen of the app. It builds its SplashViewModel through a factory and inflates the splash
 * binding. On view creation it subscribes to navigateAction, then calls isPrefFcmToken and
 * startSplash, in that order. Each action arrives wrapped in a ConsumableValue, so a view
 * recreated on rotation re-observes the last action without running it twice. PushTokenTest shows
 * the startup result: the token is sent and stored only when it differs from the stored one.
 */
package com.lantalix.guardian.authenticator.presentation.view.a_splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lantalix.guardian.authenticator.databinding.FragmentSplashBinding
import com.lantalix.guardian.authenticator.domain.usecase.regsiter.VersionCheckUseCase
import com.lantalix.guardian.authenticator.domain.usecase.shared.CompareFcmTokenUseCase
import com.lantalix.guardian.authenticator.domain.usecase.shared.GetFcmTokenUseCase
import com.lantalix.guardian.authenticator.domain.usecase.shared.GetPermissionUseCase
import com.lantalix.guardian.authenticator.domain.usecase.shared.SaveFcmTokenUseCase
import com.lantalix.guardian.authenticator.domain.usecase.shared.SaveUserUseCase

class SplashFragment : Fragment() {

    internal lateinit var binding: FragmentSplashBinding

    internal val viewModel: SplashViewModel by lazy {
        // The factory ignores modelClass and always builds a SplashViewModel, so it only suits
        // this get. It runs only when the fragment's ViewModelStore holds no model yet, so the
        // model survives rotation.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SplashViewModel(
                CompareFcmTokenUseCase(), SaveFcmTokenUseCase(), GetFcmTokenUseCase(),
                SaveUserUseCase(), VersionCheckUseCase(), GetPermissionUseCase()
            ) as T
        }).get(SplashViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so a destroyed view stops receiving actions.
        viewModel.navigateAction.observe(viewLifecycleOwner) { it.consume(SplashActionHandler(this)) }
        viewModel.isPrefFcmToken()
        viewModel.startSplash()
    }
}
