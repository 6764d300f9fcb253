/*
 * Process entry point: it stores itself in INSTANCE before initialising the SDK with the server
 * URL from resources. From then on, use cases reach the prefs through INSTANCE; reading INSTANCE
 * before onCreate throws, because it is lateinit.
 */
package com.lantalix.guardian.authenticator

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.evnorio.bsa.sdk.BsaSdk

class GuardianApplication : Application() {

    /** The app's stored values (push token, user). */
    val prefs: SharedPreferences by lazy { getSharedPreferences("guardian", Context.MODE_PRIVATE) }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        BsaSdk.getInstance().init(this, getString(R.string.server_url))
    }

    companion object {
        lateinit var INSTANCE: GuardianApplication
    }
}
