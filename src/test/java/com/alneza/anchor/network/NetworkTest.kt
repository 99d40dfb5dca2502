/*
 * Exercises the app's API objects against ServerRule's server: a login round trip, refused
 * replies, a closed port and an upload. failure runs a suspending call and returns what it threw,
 * and fails the test when the call returns normally. Errors are then checked through their code
 * and message.
 */
package com.alneza.anchor.network

import com.alneza.anchor.ServerRule
import com.alneza.anchor.config.saveLoginInfo
import com.alneza.anchor.network.api.CommonApi
import com.alneza.anchor.network.api.UserApi
import com.zt.commonlib.R
import com.zt.commonlib.base.BaseApplication
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rxhttp.wrapper.exception.ParseException
import java.io.File
import java.net.ServerSocket

/** The network layer against the server replacement, through the app's own API objects. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * The annotation goes on the getter, so that JUnit finds the rule on the Kotlin property.
     */
    @get:Rule
    val rule = ServerRule()
    /**
     * A getter, because the rule sets its server only in before().
     */
    private val server get() = rule.server
    private val phone = "13800138000"

    private fun failure(block: suspend () -> Unit): Throwable = runBlocking {
        try {
            block()
        } catch (e: Throwable) {
            return@runBlocking e
        }
        fail("the call succeeded")
        // fail is declared as returning normally, so this throw gives the block its Throwable
        // type; it never runs.
        throw AssertionError()
    }

    @Test
    fun loginRoundTripCarriesTheSession() = runBlocking {
        // A text-only reply (no data) hands back its message.
        assertEquals("验证码已发送", UserApi.loginCaptcha(phone, 1))
        // The code exists only after loginCaptcha above has made the server send it.
        val login = UserApi.userLogin(phone, server.lastSmsCode(phone), "", 1)
        saveLoginInfo(login)
        // Every request carries userId and sessionId from the store, so my info answers.
        assertEquals(login.id, UserApi.getUserInfo().userId)
    }

    @Test
    fun refusedRepliesRaiseTheirCodeAndMessage() {
        runBlocking { UserApi.loginCaptcha(phone, 1) }
        val wrongCode = failure { UserApi.userLogin(phone, "wrong", "", 1) }
        assertTrue(wrongCode is ParseException)
        assertEquals(0, wrongCode.errorCode)
        assertEquals("验证码错误", wrongCode.errorMsg)
        // Without a session the server answers with the code the app treats as logged out.
        assertEquals(-10, failure { UserApi.getUserInfo() }.errorCode)
    }

    @Test
    fun refusedConnectionHasItsOwnText() {
        // Binds a free port and closes it at once, so nothing listens there when the call
        // connects.
        val closedPort = ServerSocket(0).use { it.localPort }
        // ServerRule clears this property after the test.
        System.setProperty("anchor.server", "http://127.0.0.1:$closedPort/")
        val error = failure { UserApi.loginCaptcha(phone, 1) }
        // A refused connection gives -1 with the app's service-error text, unlike the server's own
        // codes above.
        assertEquals(-1, error.errorCode)
        assertEquals(BaseApplication.instance.getString(R.string.comm_esky_service_exception), error.errorMsg)
    }

    @Test
    fun uploadReturnsAUrlServingTheSameBytes() = runBlocking {
        val file = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        val url = CommonApi.uploadImage(file.path).url
        // A plain OkHttpClient outside the app fetches the returned url, so the check covers what
        // the server stored, not what the app holds.
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(file.readBytes(), served)
    }
}
