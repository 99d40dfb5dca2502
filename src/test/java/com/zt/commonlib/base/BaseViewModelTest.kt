/*
 * Drives BaseViewModel.launchRequest and records in one shared list the order in which the loading
 * events, the job, the login handler and the error and complete callbacks run. setUp installs a
 * LoginHandler through AppInitializer that writes into the same list, so the session steps appear
 * at their place in the order. tearDown installs a plain InitConfig so the handler does not
 * outlive the test. launch idles the main looper after each call, so every step posted there has
 * run before the assertions.
 */
package com.zt.commonlib.base

import android.os.Looper
import com.zt.commonlib.R
import config.InitConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.DeleteResult
import rxhttp.wrapper.exception.ParseException
import startup.AppInitializer
import java.io.IOException

/** The request launcher every view model's job goes through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseViewModelTest {
    private val viewModel = BaseViewModel()
    private val steps = mutableListOf<String>()
    private val errors = mutableListOf<DeleteResult>()

    /** Stands in for the app's LoginFactory. */
    private val loginHandler = object : LoginHandler {
        override fun clearUserInfo(): Boolean = steps.add("clearUserInfo")
        override fun login(): Boolean = steps.add("login")
    }

    @Before
    fun setUp() {
        AppInitializer.init(InitConfig().apply { requestFactory = loginHandler })
        viewModel.uiChange.showLoadingEvent.observeForever { steps += "show" }
        viewModel.uiChange.dismissLoadingEvent.observeForever { steps += "dismiss" }
    }

    @After
    fun tearDown() {
        AppInitializer.init(InitConfig())
    }

    private fun launch(showLoading: Boolean, block: suspend () -> Unit) {
        // The error lambda keeps the DeleteResult and also logs "error", so a test can check both
        // its code and message and where it came in the order.
        viewModel.launchRequest({ block() }, { errors += it; steps += "error" }, { steps += "complete" }, showLoading)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadingWrapsTheJobOnlyWhenAskedAndCompleteFollowsIt() {
        launch(true) { steps += "block" }
        assertEquals(listOf("show", "block", "dismiss", "complete"), steps)

        steps.clear()
        launch(false) { steps += "block" }
        assertEquals(listOf("block", "complete"), steps)
        assertEquals(0, errors.size)
    }

    @Test
    fun aLostSessionReachesTheErrorWithItsCodeAfterClearingTheLoginAndOpeningLogin() {
        // The code is given as the string "-10". The test expects it to reach the error callback
        // as the number -10, with the message unchanged, only after clearUserInfo and login have
        // run.
        launch(true) { throw ParseException("-10", "登录已失效", null) }

        assertEquals(listOf("show", "clearUserInfo", "login", "error", "dismiss", "complete"), steps)
        assertEquals(-10, errors.single().code)
        assertEquals("登录已失效", errors.single().errorMessage)
    }

    @Test
    fun anyOtherFailureReachesTheErrorAsMinusOneWithTheNetworkText() {
        launch(false) { throw IOException("broken pipe") }

        assertEquals(listOf("error", "complete"), steps)
        assertEquals(-1, errors.single().code)
        // The IOException's own message is dropped: any such failure is expected to arrive as code
        // -1 with the comm_network_not_find text.
        assertEquals(BaseApplication.instance.getString(R.string.comm_network_not_find), errors.single().errorMessage)
    }
}
