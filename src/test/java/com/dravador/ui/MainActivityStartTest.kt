/*
 * The app's start: PMApplication builds its graph and runs its initializers, MainActivity finds no
 * signed-in session and opens the splash in a container activity for sign-in.
 */
package com.dravador.ui

import android.content.Intent
import android.os.Looper
import com.dravador.application.PMApplication
import com.dravador.splash.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
        var next: Intent? = null
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(main).nextStartedActivityForResult?.intent
            if (next != null) break
            Thread.sleep(100)
        }
        assertNotNull("MainActivity opened nothing", next)
        assertEquals(PMContainerActivity::class.java.name, next!!.component?.className)

        val container = Robolectric.buildActivity(PMContainerActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(container.supportFragmentManager.fragments.any { it is SplashFragment })
    }
}
