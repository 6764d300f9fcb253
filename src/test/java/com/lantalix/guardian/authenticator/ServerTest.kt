/*
 * Base class for the tests. JUnit makes a new instance per test, so each test gets its own temp
 * file. Before each test it writes the base stubs/server.json there, starts the server on it and
 * sets up the device; after the test it stops the server. call turns an SDK callback into a
 * blocking result.
 */
package com.lantalix.guardian.authenticator

import com.evnorio.bsa.sdk.callback.SdkResponseCallback
import com.evnorio.bsa.sdk.response.ErrorResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppHost
import standin.AuthServer

/**
 * The Android id the tests give the device; the server has the user user-0001 for it.
 */
const val DEVICE = "a1b2c3d4e5f60718"

/** Runs the app under Robolectric against the server stand-in on stubs/server.json, changed per test. */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {

    private val file: File = File.createTempFile("server", ".json").apply { deleteOnExit() }
    val server = AuthServer(file)

    @Before
    fun startServer() {
        settings()
        server.start()
        AppHost.device(DEVICE, true)
    }

    @After
    fun stopServer() = server.stop()

    /** stubs/server.json with top-level entries replaced (null: removed). */
    fun settings(vararg entries: Pair<String, Any?>) {
        val json = Gson().fromJson(File("stubs/server.json").readText(), JsonObject::class.java)
        // Each call starts again from the base file, so changes never add up. For example,
        // settings("version" to map) replaces the whole version entry.
        entries.forEach { (key, value) -> if (value == null) json.remove(key) else json.add(key, Gson().toJsonTree(value)) }
        file.writeText(json.toString())
    }

    /** Runs an SDK call and waits for its callback: the body, or the failure. */
    fun <T> call(start: (SdkResponseCallback<T>) -> Unit): Pair<T?, ErrorResult?> {
        val latch = CountDownLatch(1)
        var result: Pair<T?, ErrorResult?> = null to null
        start(object : SdkResponseCallback<T> {
            override fun onSuccess(response: T) { result = response to null; latch.countDown() }
            override fun onFailed(errorResult: ErrorResult) { result = null to errorResult; latch.countDown() }
        })
        // The result of await is ignored: after 10 seconds without a callback the pair stays
        // (null, null), so the callers' !! fails.
        latch.await(10, TimeUnit.SECONDS)
        return result
    }
}
