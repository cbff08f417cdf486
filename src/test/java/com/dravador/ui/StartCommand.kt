/*
 * The README's start command: runs the real MainActivity under Robolectric against the backend
 * stand-in and prints what each screen shows (its visible texts). It opens on the landing screen;
 * with -Dstart.user and -Dstart.password (a user of the stand-in's seed.json) it signs in and
 * prints the feed, or with -Dstart.deeplink (e.g. dravador://listing/l3) the page of that link,
 * which MainActivity opens once the user is in. The system reports a validated Wi-Fi network at the
 * start, so screens that wait for the network load. Run only by name:
 *   mvn -pl stubs/server,build/app test -Dtest=StartCommand -Dstart.user=ava@example.com -Dstart.password=ava-secret
 */
package com.dravador.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.dravador.application.PMApplication
import com.dravador.auth.LandingFragment
import com.dravador.ui.MainActivityStartTest.Companion.reportOnline
import com.dravador.ui.MainActivityStartTest.Companion.signIn
import com.dravador.ui.MainActivityStartTest.Companion.visibleTexts
import com.dravador.ui.MainActivityStartTest.Companion.waitFor
import com.dravador.ui.fragments.feed.FeedFragmentV2
import com.dravador.stubs.server.StubServer
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A phone-sized screen, as the screen tests use: on Robolectric's default 320x470dp a listing's picture fills it.
@Config(application = PMApplication::class, qualifiers = "w411dp-h891dp")
class StartCommand {

    @Test
    fun start() {
        val user = System.getProperty("start.user")
        val link = System.getProperty("start.deeplink")?.takeIf { it.isNotBlank() }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        if (link != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(link)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The device is online from the start, as a phone on Wi-Fi tells its apps.
        reportOnline(main.application as PMApplication)
        val signInIntent = waitFor("MainActivity opened nothing") { shadowOf(main).nextStartedActivityForResult?.intent }
        if (user == null) {
            val container = Robolectric.buildActivity(PMContainerActivity::class.java, signInIntent).setup().get()
            waitFor("the splash opened no landing screen") { container.getVisibleFragment() as? LandingFragment }
            show("landing screen", container)
            return
        }
        val container = signIn(signInIntent, user, System.getProperty("start.password").orEmpty())
        check(shadowOf(container).resultCode == Activity.RESULT_OK) { "the sign-in of $user failed" }
        shadowOf(main).receiveResult(signInIntent, Activity.RESULT_OK, null)
        if (link == null) {
            waitFor("no feed") { main.getVisibleFragment() as? FeedFragmentV2 }
            waitFor("the feed stayed empty") { visibleTexts(main.window.decorView).takeIf { it.size > 4 } }
            show("feed", main)
        } else {
            // MainActivity routes the link once the user is in: its page opens over the tabs.
            waitFor("the link $link opened nothing") { main.getVisibleFragment()?.takeIf { it !is FeedFragmentV2 } }
            show(link, main)
        }
    }

    /** Prints the screen once its loads (on their own threads) have had 3 s. */
    private fun show(what: String, activity: Activity) {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        println("---- $what (${(activity as? PMContainerActivity)?.getVisibleFragment()?.javaClass?.simpleName})")
        visibleTexts(activity.window.decorView).forEach { println("  $it") }
    }

    companion object {
        private lateinit var server: StubServer

        @org.junit.BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("dravador.env.server", server.baseUrl())
            println("---- backend stand-in at ${server.baseUrl()}/api/")
        }
    }
}
