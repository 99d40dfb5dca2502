/*
 * Gives each test a fresh StubServer, started before the test and stopped after it, and sets and
 * then clears the system property that points the app at it. login must run between those two
 * steps, because it talks to that server. idleUntil is the shared way tests wait for replies that
 * arrive off the main thread.
 */
package com.alneza.anchor

import com.alneza.anchor.config.saveLoginInfo
import com.alneza.anchor.network.api.UserApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import prefs.PrefsHelper
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/**
 * Runs the server replacement for one test, points the app at it (the `anchor.server` setting) and can log a
 * user in through the app's own API, so a test starts behind the login like a returning user.
 */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(0)
        System.setProperty("anchor.server", server.baseUrl())
    }

    override fun after() {
        server.stop()
        // Cleared so that a later test does not aim at a stopped server.
        System.clearProperty("anchor.server")
    }

    /** Logs [phone] in with the SMS code the server sent, and marks the policy as accepted for this version. */
    fun login(phone: String = "13800138000") = runBlocking {
        // The code must be requested first; lastSmsCode reads what the server recorded for that
        // request.
        UserApi.loginCaptcha(phone, 1)
        saveLoginInfo(UserApi.userLogin(phone, server.lastSmsCode(phone), "", 1))
        PrefsHelper.putBoolean("key_user_agreement", true)
    }
}

/**
 * Lets the main looper run while requests answer on their own threads, until [done] holds; fails with [message]
 * after [seconds] of real time.
 */
fun idleUntil(seconds: Int = 10, message: () -> String = { "timed out" }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    // A condition that throws, such as one reading a view that is not laid out yet, counts as not
    // done.
    while (!runCatching(done).getOrDefault(false)) {
        // The condition is tested before the deadline, so it is always tried at least once; with
        // the default of 10 s, the test fails once 10000 ms have passed.
        assertTrue(message(), System.currentTimeMillis() < end)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Real time passes too, so background threads can deliver between looper rounds.
        Thread.sleep(50)
    }
}
