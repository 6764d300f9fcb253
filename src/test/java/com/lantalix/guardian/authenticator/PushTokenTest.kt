/*
 * Checks that startup registers the push token with the server only when it differs from the
 * stored token, and that the token is stored afterwards.
 */
package com.lantalix.guardian.authenticator

import com.google.firebase.messaging.FirebaseMessaging
import com.lantalix.guardian.authenticator.domain.usecase.shared.GetFcmTokenUseCase
import com.lantalix.guardian.authenticator.domain.usecase.shared.SaveFcmTokenUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import standin.AppHost.Companion.launch
import standin.AppHost.Companion.waitFor

class PushTokenTest : ServerTest() {

    /**
     * The token the Firebase Messaging task holds, read again on each use.
     */
    private val token get() = FirebaseMessaging.getInstance().token.result

    @Test
    fun startWithoutStoredTokenSavesAndRegistersIt() {
        launch()
        waitFor { server.tokenOf(DEVICE) != null }
        assertEquals(token, server.tokenOf(DEVICE))
        assertEquals(token, GetFcmTokenUseCase()())
    }

    @Test
    fun onlyAChangedTokenIsSentAgain() {
        SaveFcmTokenUseCase()(token)
        launch()
        // The stored token equals the current one, so this launch sends nothing to the server.
        assertNull(server.tokenOf(DEVICE))
        // A stale stored value forces a send on the next launch.
        SaveFcmTokenUseCase()("old")
        launch()
        waitFor { server.tokenOf(DEVICE) != null }
        assertEquals(token, server.tokenOf(DEVICE))
        assertEquals(token, GetFcmTokenUseCase()())
    }
}
