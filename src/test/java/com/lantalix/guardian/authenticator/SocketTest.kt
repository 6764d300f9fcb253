/*
 * Drives StompSocketProvider against the test server and keeps one list per connection: first the
 * connect callback as "success result", then each status its subscription delivers. The first test
 * opens connections on channel-1 and channel-2. It then sends a cancel and then a complete for
 * channel-1 through the REST API, and expects both statuses, in that order, on channel-1's list
 * alone. The second test stops the server first and expects exactly one failure entry and no
 * status.
 */
package com.lantalix.guardian.authenticator

import com.evnorio.bsa.sdk.provider.NetworkProvider
import com.evnorio.bsa.sdk.provider.StompSocketProvider
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.AppHost.Companion.waitFor

class SocketTest : ServerTest() {

    private fun connect(provider: StompSocketProvider, channelKey: String, results: MutableList<String?>) {
        val params = mapOf("deviceId" to DEVICE, "channelKey" to channelKey, "os" to "android", "packageName" to "com.bsa.itu.prod")
        provider.connectSocket(params) { success, result -> results.add("$success $result") }
        provider.subscribe { _, status -> results.add(status) }
    }

    @Test
    fun subscriberGetsItsChannelsAuthStatusUntilDisconnected() {
        val mine = CopyOnWriteArrayList<String?>()
        val other = CopyOnWriteArrayList<String?>()
        val provider = StompSocketProvider.getInstance()
        connect(provider, "channel-1", mine)
        // A separate instance rather than getInstance(); its list must keep only the connect entry
        // while channel-1 receives statuses.
        connect(StompSocketProvider(), "channel-2", other)
        assertTrue(waitFor { mine.size == 1 && other.size == 1 })
        assertEquals("true null", mine[0])
        assertTrue(provider.isConnected)

        val api = NetworkProvider.getInstance().apiService
        api.authCancel(mapOf("channelKey" to "channel-1"), emptyMap()).execute()
        api.authComplete(mapOf("channelKey" to "channel-1"), emptyMap()).execute()
        // The result is not asserted, because the list comparison below fails anyway if both
        // statuses have not arrived within the wait.
        waitFor { mine.size == 3 }
        assertEquals(listOf("true null", "AuthCanceled", "AuthCompleted"), mine)
        assertEquals(listOf("true null"), other)

        provider.disconnect()
        assertFalse(provider.isConnected)
    }

    @Test
    fun connectingWithoutServerReportsFailure() {
        server.stop()
        val results = CopyOnWriteArrayList<String?>()
        connect(StompSocketProvider(), "channel-1", results)
        assertTrue(waitFor { results.isNotEmpty() })
        assertEquals(listOf("false null"), results)
    }
}
