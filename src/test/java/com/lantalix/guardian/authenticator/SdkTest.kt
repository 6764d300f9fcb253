/*
 * Calls each SdkService entry point against the running server, directly or through a use case,
 * and checks the replies and the failure code.
 */
package com.lantalix.guardian.authenticator

import com.evnorio.bsa.sdk.BsaSdk
import com.lantalix.guardian.authenticator.domain.usecase.notification.NotificationUseCase
import com.lantalix.guardian.authenticator.domain.usecase.regsiter.VersionCheckUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import standin.AppHost

class SdkTest : ServerTest() {

    private val sdk get() = BsaSdk.getInstance().sdkService

    /**
     * Runs a version check for one client version and returns the reply's data; the !! fails the
     * test on a failure or a timeout.
     */
    private fun flagOf(version: String) = call { VersionCheckUseCase()(hashMapOf("clientAppVersion" to version), it) }.first!!.data

    @Test
    fun versionCheckFlagFollowsSettingsAndClientVersion() {
        assertEquals(0, flagOf("1.3.5").updateFlag)
        // 1.10 counts as up to date, so versions are compared part by part as numbers; compared as
        // text, 1.10 would sort before 1.3.5.
        assertEquals(0, flagOf("1.10").updateFlag)
        assertEquals(1, flagOf("1.3.4").updateFlag)
        val forced = flagOf("1.1.9")
        assertEquals(2, forced.updateFlag)
        assertEquals("https://store.example/apps/com.bsa.itu.prod", forced.storeUrl)
        // Replacing the version entry takes effect without restarting the server. With an
        // emergency message, even the latest version gets flag 3.
        settings("version" to mapOf("latest" to "1.3.5", "minimum" to "1.2.0", "storeUrl" to "s", "emergencyMessage" to "Down for repair"))
        val emergency = flagOf("1.3.5")
        assertEquals(3, emergency.updateFlag)
        assertEquals("Down for repair", emergency.emergencyMessage)
    }

    @Test
    fun deviceCheckGivesTheUserOfAKnownAndroidIdOnly() {
        assertEquals("user-0001", call(sdk::deviceCheck).first!!.data.userKey)
        // With an Android id the server has no user for, the reply carries null data instead of
        // failing.
        AppHost.device("0000000000000000", true)
        assertNull(call(sdk::deviceCheck).first!!.data)
    }

    @Test
    fun registerPushTokenReachesTheServerForThisDevice() {
        call { sdk.registerPushToken("token-1", it) }
        assertEquals("token-1", server.tokenOf(DEVICE))
    }

    @Test
    fun notificationUseCaseGivesTheClientKeysNotifications() {
        val params = hashMapOf<String, Any>("clientKey" to "other")
        assertEquals("Maintenance", call { NotificationUseCase()(params, it) }.first!!.data.single()["title"])
    }

    @Test
    fun everyCallFailsWithoutServer() {
        server.stop()
        // With the server stopped no reply comes, so every call ends in onFailed with code -1.
        assertEquals(-1, call { VersionCheckUseCase()(hashMapOf("clientAppVersion" to "1.3.5"), it) }.second!!.code)
        assertEquals(-1, call(sdk::deviceCheck).second!!.code)
        assertEquals(-1, call { sdk.registerPushToken("t", it) }.second!!.code)
        assertEquals(-1, call { NotificationUseCase()(hashMapOf(), it) }.second!!.code)
    }
}
