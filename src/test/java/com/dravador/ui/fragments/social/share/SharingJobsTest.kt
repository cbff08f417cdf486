/*
 * Jobs 60 and 61 through the app's own graph against the backend stand-in: sharing a listing to
 * followers and to an external service, and the share settings screen's linked services and
 * search visibility.
 */
package com.dravador.ui.fragments.social.share

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import org.robolectric.RuntimeEnvironment
import com.dravador.app.R as AppR
import com.dravador.application.PMApplication
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.story.MediaType
import com.dravador.stories.creation.model.NewStoryStatus
import com.dravador.stories.creation.ui.StoriesCreationViewModel
import com.dravador.stubs.server.StubServer
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.MainActivityStartTest.Companion.visibleTexts
import com.dravador.ui.MainActivityStartTest.Companion.signedInMain
import com.dravador.ui.MainActivityStartTest.Companion.reportOnline
import com.dravador.ui.MainActivityStartTest.Companion.tapText
import com.dravador.ui.MainActivityStartTest.Companion.waitFor
import com.dravador.ui.MainActivity
import com.dravador.listing.details.ListingDetailsFragment
import android.content.Intent
import android.net.Uri
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.social.connections.oauth.verifiers.OauthResponseParser
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.settings.ShareSettingFragment
import com.dravador.ui.fragments.SharingSettingsFragment
import com.dravador.ui.fragments.SocialNetworkSettingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Each test drives real screens under Robolectric against one stub backend shared by the whole
 * class, checking the server's state or the UI after taps; the class config makes PMApplication
 * the app under test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class)
class SharingJobsTest {

    companion object {
        /**
         * Set once in startStub and read by every test, so tests share the stub's seeded users and
         * any links or settings that earlier tests saved.
         */
        private lateinit var stub: StubServer

        @JvmStatic
        @BeforeClass
        fun startStub() {
            // Started before any test builds a screen, so the address set next is in place when
            // the app first talks to the server.
            stub = StubServer.start(0)
            // The stub's base URL goes in the dravador.env.server system property; tests never
            // pass the address any other way.
            System.setProperty("dravador.env.server", stub.baseUrl())
        }

        /**
         * Stops the single stub after the last test of the class, pairing with startStub.
         */
        @JvmStatic
        @AfterClass
        fun stopStub() = stub.stop()
    }

    /**
     * Robolectric's application instance, which the class config makes a PMApplication, so the
     * cast holds.
     */
    private val app: PMApplication = RuntimeEnvironment.getApplication() as PMApplication
    /**
     * A getter rather than a stored value, so each use reads the component the application holds
     * at that moment.
     */
    private val graph get() = app.applicationShadowComponent

    /** Signs in as a seed user the way the email login screen does, and returns the user's id. */
    private fun signIn(email: String, password: String): String {
        // Logs in through the same repository the app uses, with no extra fields and "US" as the
        // country, blocking until the stub answers.
        val user = runBlocking { graph.userRepository.loginAndGetUserInfo(email, password, null, emptyMap(), "US", null) }
        // Saving the user makes every later screen open as this signed-in user.
        PMApplicationSession.GetPMSession().saveSession(user)
        // the stored session reaches its readers asynchronously
        return await("the session of $email") { PMApplicationSession.GetPMSession().userId }
    }

    /**
     * Polls up to 50 times, idling the main looper before each read so posted work runs, and
     * sleeping 100 ms between misses, for roughly five seconds at most; for example, a value that
     * first appears on the third read returns after two sleeps.
     */
    private fun <T> await(what: String, value: () -> T?): T {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return inside let leaves await itself, since repeat is inline, handing back the
            // first non-null value.
            value()?.let { return it }
            Thread.sleep(100)
        }
        // Only reached when all 50 reads came back null; the message names what was awaited.
        throw AssertionError("Timed out waiting for $what")
    }

    // Job 60: from a listing's page the user shares it to her followers; the listing's page is back, and her shares
    // page lists the listing.
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    fun listingSharedToFollowersShowsOnHerSharesPage() {
        // Builds a deep-link view intent aimed at MainActivity, used for both the listing page and
        // the shares page.
        fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri), app, MainActivity::class.java)
        // Opens MainActivity already signed in, straight onto listing l4.
        val main = signedInMain(link("dravador://listing/l4"))
        // Without reporting the app online the listing page is not awaited to load its content.
        reportOnline(app)
        // Waits until both the title and the Share button are on screen, so the tap below finds
        // its target.
        waitFor("the listing page shows no Share") { visibleTexts(main.window.decorView).takeIf { "Floral midi dress" in it && "Share" in it } }
        tapText(main.window.decorView, "Share")
        // "My followers" on the visible ShareFlowFragment shows the tap opened the share page
        // rather than some other screen.
        waitFor("Share opened no share page") { (main.getVisibleFragment() as? ShareFlowFragment)?.view?.let(::visibleTexts)?.takeIf { "My followers" in it } }
        // The second Share is the share page's own button, which sends the listing to followers.
        tapText(main.window.decorView, "Share")
        // The share counts as done only when the listing page is the visible fragment again.
        waitFor("the listing page is not back") { (main.getVisibleFragment() as? ListingDetailsFragment)?.view?.let(::visibleTexts)?.takeIf { "Floral midi dress" in it } }
        // A fresh activity, so the shares page of user u1 loads from the stub and shows what the
        // share stored there.
        val shares = Robolectric.buildActivity(MainActivity::class.java, link("dravador://users/u1/shared_posts")).setup().get()
        waitFor("her shares page does not list the listing") { visibleTexts(shares.window.decorView).takeIf { "Floral midi dress" in it } }
    }

    // Job 60: the invite page shows the user's referral code, what a friend gets and the channels to send it by;
    // Copy code puts the code on the clipboard and its row turns to Copied.
    @Test
    fun inviteFriendsShowsTheReferralCodeAndItsChannels() {
        val me = signIn("ben@example.com", "ben-secret")
        // InviteFriendsMode carries the signed-in user's id, which the invite page needs to show
        // that user's referral code.
        val intent = PMContainerActivity.newIntent(app, ShareFlowFragment::class.java, bundleOf("MODE" to ShareFlowMode.InviteFriendsMode(me)), null)
        val screen = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        val root = screen.findViewById<View>(android.R.id.content)
        // The code's appearance marks the page as loaded before the other texts are checked.
        val texts = await("the referral code on screen") { visibleTexts(root).takeIf { "BEN_THREADS" in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Invite friends, give them $10", "Copy code", "SMS", "Email")))
        tapText(root, "Copy code")
        // Both conditions are needed: Copied showing and Copy code gone means the row changed
        // rather than gaining a second label.
        waitFor("Copy code did not turn to Copied") { visibleTexts(root).takeIf { "Copied" in it && "Copy code" !in it } }
        // Reads the first clip item back through the ClipboardManager system service; a missing
        // clip gives null and fails the check.
        assertEquals("BEN_THREADS", app.getSystemService(android.content.ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun shareSettingsScreenShowsLinkedServiceAndSavesSearchVisibility() {
        val me = signIn("ava@example.com", "ava-secret")
        // Links a Twitter account on the server before the screen opens, so the screen has a
        // connection to show.
        runBlocking { graph.externalRepositoryV2.twitterLink(me, "token", "secret", "tw", "tw-ava") }
        val intent = PMContainerActivity.newIntent(app, ShareSettingFragment::class.java, null, null)
        val screen = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        val twitter = screen.findViewById<View>(AppR.id.share_option_twitter)
        // The connected label counts only once visible, since it may exist before the linked
        // account loads.
        val connected = await("the linked Twitter account") {
            twitter.findViewById<TextView>(AppR.id.app_connected).takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals("ava_closet", connected.text.toString())

        val searchSwitch = screen.findViewById<CompoundButton>(AppR.id.index_option_switch)
        // Search visibility is expected on for this seed user before any change.
        assertTrue(searchSwitch.isChecked)
        // the switch and the services read as what they are
        val texts = visibleTexts(screen.findViewById(android.R.id.content))
        assertTrue(texts.toString(), texts.containsAll(listOf("Let search engines show my closet", "Social media", "Connect")))
        // The tap is checked on the server, not on the switch: the await below polls until the
        // stored setting reads false.
        searchSwitch.performClick()
        await("the search visibility setting") {
            runBlocking { graph.externalRepositoryV2.getExternalConnections(me) }.takeIf { !it.settings.searchVisibility }
        }
    }

    @Test
    fun olderSharingSettingsOpenLinkedTwitterAndTurnOnAutoTweet() {
        val me = signIn("ava@example.com", "ava-secret")
        runBlocking { graph.externalRepositoryV2.twitterLink(me, "token", "secret", "tw", "tw-ava") }
        val intent = PMContainerActivity.newIntent(app, SharingSettingsFragment::class.java, null, null)
        val screen = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        val twitter = screen.findViewById<View>(AppR.id.shareOptionTwitterLayout)
        val connected = await("the linked Twitter account") {
            twitter.findViewById<TextView>(AppR.id.app_connected).takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals("ava_closet", connected.text.toString())

        // the linked row opens the network's own settings, whose switch turns auto-tweeting on
        twitter.findViewById<View>(AppR.id.app_layout).performClick()
        // The switch is looked up until present, because the network's settings open in response
        // to the tap above.
        val autoTweet = await("the Twitter settings") { screen.findViewById<CompoundButton>(AppR.id.auto_switch) }
        // Auto-tweeting starts off, so reading true afterwards shows the tap changed it.
        assertFalse(autoTweet.isChecked)
        autoTweet.performClick()
        await("the auto-tweet setting") {
            runBlocking { graph.externalRepositoryV2.getExternalConnections(me) }.takeIf { it.settings.twitterImplicitShareEnabled }
        }
        // Besides the server setting, the stored session flag must also turn true.
        await("the session's auto-tweet flag") { PMApplicationSession.GetPMSession().twitterAutoPostFlag.takeIf { it } }
    }

    @Test
    fun tumblrSettingsOpenedWithAutoPostOnSendNoUpdate() {
        val me = signIn("ava@example.com", "ava-secret")
        // The local flag is set before the screen opens, so the switch starts checked from the
        // session alone.
        PMApplicationSession.GetPMSession().setTumblrAutoPostFlag(true)
        val args = bundleOf("SOCIAL_NETWORK" to SocialNetworkSettingsFragment.SocialMediaNetwork.TUMBLR)
        val intent = PMContainerActivity.newIntent(app, SocialNetworkSettingsFragment::class.java, args, null)
        val screen = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        await("the checked auto-post switch") { screen.findViewById<CompoundButton>(AppR.id.auto_switch)?.takeIf { it.isChecked } }
        // Gives the screen about a second and a half of looper turns for any request it might
        // send, so the server check below is not made too early.
        repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        // The server setting staying false shows that opening the screen with the switch already
        // checked sent no update.
        assertFalse(runBlocking { graph.externalRepositoryV2.getExternalConnections(me) }.settings.tumblrImplicitShareEnabled)
    }

    @Test
    fun oauthCallbackCountsOnlyWithTheStateThisRequestSent() {
        val callback = "https://app.example/oauth?code=c1&state="
        // A state value that newState never issued makes parseV2 return an empty string.
        assertEquals("", OauthResponseParser.parseV2(callback + "768uyFys"))
        // newState issues the state this request sends; the same value in the callback makes
        // parseV2 return the whole callback URL.
        val state = OauthResponseParser.newState()
        assertEquals(callback + state, OauthResponseParser.parseV2(callback + state))
    }
}
