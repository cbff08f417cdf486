/*
 * The app's start: PMApplication builds its graph and runs its initializers, MainActivity finds no
 * signed-in session and opens the splash in a container activity for sign-in; the splash picks
 * the landing screen, where a seed user of the backend stand-in signs in by email, and the tabs
 * open on the feed, filled from the stand-in.
 */
package com.dravador.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.auth.LandingFragment
import com.dravador.splash.SplashFragment
import com.dravador.stubs.server.StubServer
import com.dravador.ui.customviews.PMEditTextClear
import com.dravador.ui.customviews.PMEditTextPassword
import com.dravador.ui.fragments.feed.FeedFragmentV2
import com.dravador.ui.fragments.login.EmailLoginFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class)
class MainActivityStartTest {

    @Test
    fun startWithoutSessionOpensSplashForSignIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next = waitFor("MainActivity opened nothing") { shadowOf(main).nextStartedActivityForResult?.intent }
        assertEquals(PMContainerActivity::class.java.name, next.component?.className)

        val container = Robolectric.buildActivity(PMContainerActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(container.supportFragmentManager.fragments.any { it is SplashFragment })
    }

    @Test
    fun signInByEmailOpensTheFeed() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val signIn = waitFor("MainActivity opened nothing") { shadowOf(main).nextStartedActivityForResult?.intent }
        val container = signIn(signIn, "ava@example.com", "ava-secret")
        assertEquals(Activity.RESULT_OK, shadowOf(container).resultCode)

        shadowOf(main).receiveResult(signIn, shadowOf(container).resultCode, shadowOf(container).resultIntent)
        waitFor("the tabs opened no feed") { main.getVisibleFragment() as? FeedFragmentV2 }
        // The feed shows what the stand-in's other sellers listed (ava's own listings are not in it).
        assertNotNull(waitFor("the feed shows no seller") { visibleTexts(main.window.decorView).takeIf { "cora_vintage" in it } })
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("dravador.env.server", server.baseUrl())
        }

        /**
         * Runs the sign-in container that MainActivity started: the splash's landing screen, its
         * email log-in, the user's handle and password sent; returns the container once it ended.
         */
        fun signIn(signIn: Intent, user: String, password: String): PMContainerActivity {
            val container = Robolectric.buildActivity(PMContainerActivity::class.java, signIn).setup().get()
            val landing = waitFor("the splash opened no landing screen") { container.getVisibleFragment() as? LandingFragment }
            landing.requireView().findViewById<View>(R.id.log_in_option).performClick()
            val login = waitFor("the landing screen opened no email log-in") {
                container.getVisibleFragment() as? EmailLoginFragment
            }.requireView()
            login.findViewById<PMEditTextClear>(R.id.email_username).setText(user)
            login.findViewById<PMEditTextPassword>(R.id.password).editText!!.apply { setText(password) }
                .onEditorAction(EditorInfo.IME_ACTION_DONE)
            waitFor("the sign-in did not end") { container.isFinishing.takeIf { it } }
            return container
        }

        /** The texts of the visible text views under the view, in layout order. */
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /**
         * Runs the main looper, its clock moving with real time, until get gives a value (the app's
         * network calls run on their own threads); fails with the message after 5 s.
         */
        fun <T> waitFor(message: String, get: () -> T?): T {
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                get()?.let { return it }
                Thread.sleep(100)
            }
            throw AssertionError(message)
        }
    }
}
