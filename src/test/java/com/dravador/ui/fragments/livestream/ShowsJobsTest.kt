/*
 * Jobs 11, 12 and 55-59 through the app's own graph against the backend stand-in: watching and
 * creating stories, taking part in a live show's chat, auctions, hosting a show, host
 * certification, and browsing, searching and saving shows.
 */
package com.dravador.ui.fragments.livestream

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.NumberPicker
import org.robolectric.shadows.ShadowDialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.dravador.application.PMApplication
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.application.di.FragmentComponentImpl
import com.dravador.application.di.FragmentModule
import com.dravador.stories.channel.StoriesChannelFragment
import com.dravador.stories.channel.StoriesChannelViewModel
import com.dravador.stories.channel.StoriesChannelViewModelFactory
import com.dravador.stories.consumption.ui.item.StoryInteraction
import com.dravador.livestream.LiveShowActivity
import com.dravador.livestream.auctions.winner.AuctionWinnerActionSheet
import com.dravador.ui.MainActivity
import com.dravador.ui.MainActivityStartTest
import com.dravador.ui.MainActivityStartTest.Companion.signedInMain
import com.dravador.ui.MainActivityStartTest.Companion.visibleTexts
import com.dravador.ui.MainActivityStartTest.Companion.waitFor
import com.dravador.ui.MainActivityStartTest.Companion.tapText
import com.dravador.ui.fragments.livestream.savedshow.MySavedShowsFragment
import com.dravador.ui.fragments.livestream.hostcertification.HostCertificationCompleteDialog
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import com.dravador.ui.PMActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.settings.user.UserSettingsFragment
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dravador.ui.fragments.livestream.create.addlisting.AddListingActionSheet
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.allViews
import com.dravador.ui.fragments.livestream.create.LivestreamEditorFragment
import com.dravador.ui.fragments.livestream.feed.LivestreamFeedFragment
import com.dravador.ui.fragments.livestream.search.recent.PoshShowPreSearchFragment
import com.dravador.ui.fragments.livestream.search.result.PoshShowSearchResultsFragment
import com.dravador.ui.fragments.PMFragment
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.dravador.models.domains.Money
import com.dravador.models.i18n.Currency
import com.dravador.models.livestream.chat.UserDetails
import com.dravador.models.livestream.chat.UserMessage
import com.dravador.models.livestream.chat.UserMessageData
import com.dravador.network.payload.livestream.auction.CreateAuctionPayload
import com.dravador.network.payload.livestream.auction.PlaceBidPayload
import com.dravador.network.error.NetworkException
import com.dravador.stubs.server.StubServer
import org.robolectric.shadows.ShadowApplication
import com.dravador.ui.fragments.livestream.hostcertification.Step1UiUseCase
import com.dravador.ui.fragments.livestream.hostcertification.Step2UiUseCase
import com.dravador.ui.fragments.livestream.models.agora.AgoraChatHandler
import com.dravador.ui.fragments.livestream.models.agora.AgoraVideoHandler
import com.dravador.models.livestream.Token
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.math.BigDecimal
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class)
class ShowsJobsTest {

    companion object {
        private lateinit var stub: StubServer

        @JvmStatic
        @BeforeClass
        fun startStub() {
            stub = StubServer.start(0)
            System.setProperty("dravador.env.server", stub.baseUrl())
            // the live chat joins the RTM stand-in's channels under the app's chat app id
            System.setProperty("dravador.env.chatAppId", "shows-chat")
        }

        @JvmStatic
        @AfterClass
        fun stopStub() = stub.stop()
    }

    private val app: PMApplication = RuntimeEnvironment.getApplication() as PMApplication
    private val graph get() = app.applicationShadowComponent
    private val shows get() = graph.liveStreamRepository

    /** Signs in as a seed user the way the email login screen does, and returns the user's id. */
    private fun signIn(email: String, password: String): String {
        val user = runBlocking { graph.userRepository.loginAndGetUserInfo(email, password, null, emptyMap(), "US", null) }
        PMApplicationSession.GetPMSession().saveSession(user)
        // the stored session reaches its readers asynchronously
        return await("the session of $email") { PMApplicationSession.GetPMSession().userId?.takeIf { it == user.user.id } }
    }

    /** The dependencies a screen of a PMActivity gets (the fragment component of PMFragment). */
    private fun fragmentComponent(): FragmentComponent {
        val activity = Robolectric.buildActivity(PMActivity::class.java).create().get()
        return FragmentComponentImpl(FragmentModule(PMFragment(), activity.activityComponent), activity.activityComponent)
    }

    /** The chat of a show as the live show screen makes it (createChatHandler). */
    private fun chat() = AgoraChatHandler(graph.chatMessageConverter, graph.channelMetaConverter, app, app.applicationComponent.chatAppId)

    /** A validated network with internet, which the v2 clients and WorkManager's constraints ask for. */
    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
    }

    private fun <T> await(what: String, value: () -> T?): T {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("Timed out waiting for $what")
    }


    // Job 59: a show saved with its card's Bookmark on the shows page is listed on My saved shows.
    @Test
    fun showSavedFromTheShowsPageIsOnMySavedShows() {
        val me = signIn("ben@example.com", "ben-secret")
        online()
        val feed = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("dravador://shows"), app, MainActivity::class.java)).setup().get()
        tapText(feed.window.decorView, "Bookmark")
        await("the bookmark on the server") { runBlocking { shows.getSavedShows(me) }.shows.takeIf { it.isNotEmpty() } }
        val args = androidx.core.os.bundleOf("USER_ID" to me)
        val saved = Robolectric.buildActivity(PMContainerActivity::class.java, PMContainerActivity.newIntent(app, MySavedShowsFragment::class.java, args, null)).setup().get()
        waitFor("My saved shows does not list the show") {
            visibleTexts(saved.window.decorView).takeIf { "Vintage Friday" in it && "No posh shows found here" !in it }
        }
    }

    // Job 59: the shows link lists the open show on its card; its search bar opens the search page, where a typed word
    // of the title finds it (a blank query runs nothing) and is then listed as recent; the search link finds it too.
    @Test
    fun showsLinkAndSearchLinkListTheShow() {
        fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri), app, MainActivity::class.java)
        val main = signedInMain(link("dravador://shows"))
        val feed = waitFor("the shows link opened no shows") { main.getVisibleFragment() as? LivestreamFeedFragment }
        waitFor("the show is not on the shows page") { visibleTexts(feed.requireView()).takeIf { "Vintage Friday" in it } }
        fun searchFor(query: String) = waitFor("no search field") { main.findViewById<EditText?>(com.dravador.app.R.id.searchTextView)?.takeIf { it.isShown } }
            .run { setText(query); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        feed.requireView().findViewById<View>(com.dravador.app.R.id.search_launch_toolbar).performClick()
        searchFor(" ")
        waitFor("a blank query left the search page") { main.getVisibleFragment() as? PoshShowPreSearchFragment }
        searchFor("vintage")
        val found = waitFor("the typed search opened no results") { main.getVisibleFragment() as? PoshShowSearchResultsFragment }
        waitFor("the show is not among the typed search's results") { visibleTexts(found.requireView()).takeIf { "Vintage Friday" in it } }
        found.requireView().findViewById<View>(com.dravador.app.R.id.search_launch_toolbar).performClick()
        waitFor("the search page does not list the query as recent") {
            (main.getVisibleFragment() as? PoshShowPreSearchFragment)?.view?.let(::visibleTexts)?.takeIf { "vintage" in it }
        }
        val search = Robolectric.buildActivity(MainActivity::class.java, link("dravador://shows/search?request=" + Uri.encode("{\"query\":\"vintage\"}"))).setup().get()
        val results = waitFor("the search link opened no results") { search.getVisibleFragment() as? PoshShowSearchResultsFragment }
        waitFor("the show is not among the results") { visibleTexts(results.requireView()).takeIf { "Vintage Friday" in it } }
    }

    // Job 11: a story opens in the story player, the viewer likes it, and its tagged listing is there to shop.
    @Test
    fun storyIsWatchedLikedAndItsListingsShopped() {
        signIn("ben@example.com", "ben-secret")
        val component = fragmentComponent()
        val story = runBlocking { component.storyRepository.getStory("t1") }
        val home = component.domainListCacheHelper.getOrDefaultDomain(component.session.homeDomain)
        val player = StoriesChannelViewModelFactory(app, component, home, StoriesChannelFragment.ChannelMode.SingleStoryMode(story))
            .create(StoriesChannelViewModel::class.java)
        val shown = await("the story in the player") { player.storyUiModels.value?.firstOrNull() }
        assertEquals("t1", shown.storyId)
        player.handleStoryInteraction(StoryInteraction.Like(shown, 0))
        await("the like on the server") { runBlocking { component.storyRepository.getStory("t1") }.takeIf { it.callerHasLiked } }
        val tagged = runBlocking { component.storyRepository.getTaggedListingsForStory("t1") }
        assertEquals(listOf("l1"), tagged.data.map { it.idAsString })
    }

    // Job 12: from the create-story badge of her closet, a user picks a photo by the capture page's Gallery word, adds
    // a text in a picked colour by Text (the editor's buttons carry their words), tags her listing by Listing (its My
    // shares tab says she shared nothing, My purchases lists what she bought; the text stays) and posts it by the word
    // Post; the story is uploaded and submitted, and her avatar opens it under her name, its text covering the story,
    // with the tagged listing.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h1400dp", shadows = [FramedTextureView::class])
    fun storyPostedFromTheClosetOpensFromTheAvatar() {
        signIn("cora@example.com", "cora-secret")
        online()
        // a WorkManager of this test's application that runs work at once (as ListingJobsTest's job 30)
        ShadowApplication.setProcessName(app.packageName)
        val configuration = Configuration.Builder().setExecutor { it.run() }.setDefaultProcessName(app.packageName)
            .setWorkerFactory(app.applicationComponent.customWorkerFactory).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_MEDIA_IMAGES)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("dravador://closet/cora_vintage"), app, MainActivity::class.java)).setup().get()
        fun shown(id: Int) = waitFor("no ${app.resources.getResourceEntryName(id)} on screen") { main.findViewById<View?>(id)?.takeIf { it.isShown && it.width > 0 } }
        shown(com.dravador.app.R.id.closet_posh_stories_add_or_error).performClick()
        tapText(main.window.decorView, "Gallery")
        val picker = waitFor("no gallery picker opened") { shadowOf(main).nextStartedActivityForResult }.intent
        val photo = File(app.cacheDir, "beach.jpg").apply { outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2E6DB0.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(androidx.core.content.FileProvider.getUriForFile(app, "com.dravador.app.fileprovider", photo)))
        tapText(main.window.decorView, "Text")
        val editor = waitFor("no text editor") { main.supportFragmentManager.fragments.filterIsInstance<com.dravador.overlay.TextOverlayEditorFragment>().firstOrNull()?.view?.takeIf { it.isShown } }
        assertTrue("the style, alignment and font buttons carry no word", visibleTexts(editor).containsAll(listOf("Style", "Align", "Font")))
        editor.findViewById<EditText>(com.dravador.app.R.id.editor_edit_text).setText("Summer sale")
        val swatch = waitFor("no colour swatches") { editor.findViewById<ViewGroup?>(com.dravador.app.R.id.colorSelectionItems)?.getChildAt(4)?.takeIf { it.isShown } }
        swatch.performClick()
        tapText(editor, "Done")
        // the text is drawn on the page in the picked colour
        waitFor("the text editor did not close") { main.window.decorView.takeIf { editor.windowToken == null || !editor.isShown } }
        fun drawnIn(colour: Int) = Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888)
            .also { main.window.decorView.draw(Canvas(it)) }.let { drawn -> (0 until drawn.height step 2).any { y -> (0 until drawn.width).any { x -> drawn.getPixel(x, y) == colour } } }
        assertTrue("no text in the picked colour", drawnIn(swatch.tag as Int))
        // the page shows no tool bar of the app (its own Close leads back), before and after the tag, at the same top
        fun pageTop() = IntArray(2).also { main.findViewById<View>(com.dravador.app.R.id.story_overlay_creation).getLocationOnScreen(it) }[1]
        val top = pageTop()
        assertTrue("the story page shows the app's tool bar", main.toolbar?.isShown != true && top == 0)
        tapText(main.window.decorView, "Listing")
        val mine = waitFor("her listings are not on the tag page") { main.findViewById<RecyclerView?>(com.dravador.app.R.id.closet_list_view)?.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.isShown && it.width > 0 } }
        assertEquals("Floral midi dress", mine.findViewById<TextView>(com.dravador.app.R.id.listingTitleView).text.toString())
        // her other tabs: she shared nothing (the tab says so) and bought ava's shirt
        // the pager slides to a tapped tab frame by frame (computeScroll, which a device's drawing calls)
        val pager = main.findViewById<View>(com.dravador.app.R.id.tag_listings_view_pager)
        fun onScreen(text: String) = pager.computeScroll().let { main.window.decorView.allViews }.any { it is TextView && it.isShown && it.text.toString() == text && it.getGlobalVisibleRect(android.graphics.Rect()) }
        tapText(main.window.decorView, "My shares")
        waitFor("My shares does not say it is empty") { onScreen("No shares yet").takeIf { it } }
        tapText(main.window.decorView, "My purchases")
        waitFor("My purchases does not list her purchase") { onScreen("Striped linen shirt").takeIf { it } }
        tapText(main.window.decorView, "My listings")
        mine.findViewById<View>(com.dravador.app.R.id.tagListingContainer).performClick()
        // back from the tag page, the text is still drawn in its colour
        waitFor("the tag did not lead back") { main.window.decorView.takeIf { main.getVisibleFragment() is com.dravador.stories.creation.ui.StoriesCreationFragment } }
        assertTrue("the text is gone after tagging", drawnIn(swatch.tag as Int))
        assertTrue("the tool bar changed after tagging", main.toolbar?.isShown != true && pageTop() == top)
        // the tag tray shows the tagged listing's picture (the stand-in's seed picture for l4, solid F48FB1)
        waitFor("the tag tray does not show the listing's picture") { drawnIn(0xFFF48FB1.toInt()).takeIf { it } }
        tapText(main.window.decorView, "Post")
        waitFor("posting did not lead back to the closet") { main.getVisibleFragment() as? com.dravador.ui.fragments.ClosetContainerFragment }
        // the avatar opens her story once it is posted: the stand-in lists it as hers (published), and the closet shows
        // her story ring (turning while the app's status check runs, or settled), with which the avatar opens her stories
        waitFor("the stand-in holds no posted story of hers") { java.net.URL("${stub.baseUrl()}/api/users/cora_vintage/stories").readText()
            .takeIf { com.google.gson.JsonParser.parseString(it).asJsonObject.getAsJsonArray("data").size() > 0 } }
        shown(com.dravador.app.R.id.closet_posh_stories_status)
        shown(com.dravador.app.R.id.closet_owner_avatar).performClick()
        waitFor("her story does not show under her name") { (shown(com.dravador.app.R.id.story_creator_user_name) as TextView).takeIf { it.text == "cora_vintage" } }
        // the text's overlay covers the story as the creation page showed it
        val overlay = shown(com.dravador.app.R.id.story_overlay_image)
        assertEquals("the overlay does not cover the story", (overlay.parent as View).height, overlay.height)
        waitFor("the tagged listing is not on her story") { visibleTexts(main.window.decorView).takeIf { "Floral midi dress" in it } }
    }

    /**
     * Stands in for the GPU that renders a TextureView's frames, which the host lacks (Robolectric gives no frame
     * to read): a frame read off the view is a blank frame of the size asked.
     */
    @Implements(android.view.TextureView::class)
    class FramedTextureView : org.robolectric.shadows.ShadowTextureView() {
        @Implementation
        fun getBitmap(width: Int, height: Int): Bitmap = Bitmap.createBitmap(maxOf(1, width), maxOf(1, height), Bitmap.Config.ARGB_8888)
    }

    // Job 55: a viewer opens a show by its link, and by its cover on the shows page; the live show page shows the
    // show's title and host. An unknown show's link says so, with Retry.
    @Test
    fun showLinkOpensTheLiveShowPageWithItsTitleAndHost() {
        fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri), app, MainActivity::class.java)
        val main = signedInMain(link("dravador://show/s1"))
        val feed = Robolectric.buildActivity(MainActivity::class.java, link("dravador://shows")).setup().get()
        waitFor("the shows page shows no cover") { feed.findViewById<View?>(com.dravador.app.R.id.promoImage)?.takeIf { it.isShown } }.performClick()
        for (opener in listOf(main, feed)) {
            val started = waitFor("no live show page was started") {
                shadowOf(opener).nextStartedActivity?.takeIf { it.component?.className == LiveShowActivity::class.java.name }
            }
            val page = Robolectric.buildActivity(LiveShowActivity::class.java, started).setup().get()
            waitFor("the show's title and host are not on its page") {
                visibleTexts(page.window.decorView).takeIf { "Vintage Friday" in it && "cora_vintage" in it }
            }
        }
        // the link of a show that does not exist: its page says so over a Retry button
        val missing = Robolectric.buildActivity(MainActivity::class.java, link("dravador://show/s999")).setup().get()
        val started = waitFor("no page for the unknown show") { shadowOf(missing).nextStartedActivity }
        val page = Robolectric.buildActivity(LiveShowActivity::class.java, started).setup().get()
        waitFor("the unknown show's page has no message and Retry") { visibleTexts(page.window.decorView).takeIf { "No such show." in it && "Retry" in it } }
    }

    // Job 56: the host opens her show by its link, adds a closet listing through Add listings, and taps Go live: her
    // page stays and asks for camera and microphone.
    @Test
    fun hostTapsGoLiveOnHerShowPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("dravador://show/s1"), app, MainActivity::class.java)).setup().get()
        val login = waitFor("MainActivity opened nothing") { shadowOf(main).nextStartedActivityForResult?.intent }
        val container = MainActivityStartTest.signIn(login, "cora@example.com", "cora-secret")
        shadowOf(main).receiveResult(login, shadowOf(container).resultCode, shadowOf(container).resultIntent)
        val started = waitFor("the show link started no live show page") {
            shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LiveShowActivity::class.java.name }
        }
        val page = Robolectric.buildActivity(LiveShowActivity::class.java, started).setup().get()
        // Her Add listings sheet offers her closet; the picker lists her listings, and Done adds the ticked one to the show.
        val sheet = waitFor("no Add listings sheet") {
            (page.supportFragmentManager.fragments.firstOrNull { it is AddListingActionSheet } as? DialogFragment)?.dialog?.window?.decorView
        }
        val closet = waitFor("the sheet offers no closet") { sheet.allViews.firstOrNull { it is TextView && it.text.toString() == "From my closet" && it.isShown } }
        (closet.parent as View).performClick()
        waitFor("the picker lists no listing of hers") { visibleTexts(page.window.decorView).takeIf { "Canvas tote bag" in it && "Select up to 50 listings" in it } }
        page.window.decorView.allViews.first { it.id == com.dravador.app.R.id.bulk_action_processing_overlay && it.isShown }.performClick()
        waitFor("the ticked listing is not counted") { visibleTexts(page.window.decorView).takeIf { "49 listings remaining" in it } }
        page.window.decorView.allViews.first { it is TextView && it.text.toString() == "Done" && it.isShown }.performClick()
        // Go live acts once her show's page has made it enabled
        tapText(page.window.decorView, "Go live")
        waitFor("Go live asked for no camera and microphone") {
            visibleTexts(page.window.decorView).takeIf { "Camera and microphone access" in it }
        }
    }

    // Job 55: a viewer opens a live show and asks in its chat: his line shows in the page's chat and the host reads it;
    // Info shows the show's sheet.
    @Test
    fun viewerJoinsALiveShowAndChatsWithTheHost() {
        val host = signIn("cora@example.com", "cora-secret")
        val hostChat = chat()
        runBlocking {
            shows.updateShowStatusInProgress("s1")
            hostChat.joinChannel(shows.getChatToken("s1", host, listOf("agora")), host, false)
        }
        signIn("ben@example.com", "ben-secret")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("dravador://show/s1"), app, MainActivity::class.java)).setup().get()
        val started = waitFor("the show link started no live show page") {
            shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LiveShowActivity::class.java.name }
        }
        val page = Robolectric.buildActivity(LiveShowActivity::class.java, started).setup().get()
        // Each control of the show carries a word, and the side column is whole inside its box.
        waitFor("the show's controls carry no words, or their column is cut off") {
            page.findViewById<View?>(com.dravador.app.R.id.icon_container)?.takeIf {
                it.top >= 0 && visibleTexts(page.window.decorView).containsAll(listOf("Close", "Info", "Follow", "Sound", "Share", "Like"))
            }
        }
        val field = waitFor("the page has no chat field") { page.findViewById<EditText?>(com.dravador.app.R.id.chat_input)?.takeIf { it.isShown } }
        // he types once he is in the show's chat: the page counts the host and him
        waitFor("the page counts no viewers of the chat") { page.findViewById<TextView?>(com.dravador.app.R.id.viewer_count_text)?.takeIf { it.isShown && (it.text.toString().toIntOrNull() ?: 0) >= 2 } }
        field.setText("Is the dress still there?")
        field.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor("his line is not in the page's chat") { visibleTexts(page.window.decorView).takeIf { "ben_threads Is the dress still there?" in it } }
        val line = page.window.decorView.allViews.first { it is TextView && it.text.toString() == "ben_threads Is the dress still there?" } as TextView
        assertTrue("his line is drawn dark over the dark show", android.graphics.Color.luminance(line.currentTextColor) > 0.5f)
        val received = runBlocking { withTimeout(5000) { hostChat.didReceiveChatMessage().filterIsInstance<UserMessage>().first() } }
        assertEquals("Is the dress still there?", received.data.message)
        // Info opens the show's sheet: its title and host with Follow, and none of the host's switches.
        tapText(page.window.decorView, "Info")
        waitFor("the show's Info sheet lacks its title and host, or shows a host's switch") {
            ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { sheet ->
                visibleTexts(sheet).containsAll(listOf("Vintage Friday", "@cora_vintage", "Follow")) && sheet.allViews.none { it is androidx.appcompat.widget.SwitchCompat && it.isShown }
            }
        }
    }

    // Job 56: the host features and auctions a listing of the live show; a viewer's bid stands, a lower one is refused;
    // a viewer opening the show sees the listing with its auction's highest bid, as the show's chat channel carries them,
    // steps his custom bid, and at the auction's end the winner's sheet.
    @Test
    fun hostAuctionsAListingAndAViewerBids() = runBlocking {
        online()
        val host = signIn("cora@example.com", "cora-secret")
        shows.updateShowStatusInProgress("s1")
        val usd = Currency("USD", "$", "US$", 100, "US Dollar")
        val auction = shows.createAuction(CreateAuctionPayload(host, "s1", "l4", "listing", Money(BigDecimal("10"), usd), 45, null)).data
        assertEquals("l4", auction.objectId)
        shows.updateFeaturedPosts("s1", listOf("l4"))
        val bidder = signIn("ben@example.com", "ben-secret")
        fun bid(amount: String) = PlaceBidPayload(bidder, auction.id, Money(BigDecimal(amount), usd), false, null, null, null, null, null, null, null, null)
        shows.placeBid(bid("12"))
        val low = runCatching { shows.placeBid(bid("11")) }.exceptionOrNull()
        assertEquals(422, (low as NetworkException).httpCode)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("dravador://show/s1"), app, MainActivity::class.java)).setup().get()
        val started = waitFor("the show link started no live show page") {
            shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LiveShowActivity::class.java.name }
        }
        val page = Robolectric.buildActivity(LiveShowActivity::class.java, started).setup().get()
        waitFor("the viewer sees no featured listing with its auction's highest bid") {
            visibleTexts(page.window.decorView).takeIf { "Floral midi dress" in it && "\$12" in it && it.any { text -> "Highest bid" in text } }
        }
        // Custom bid: minus is disabled at the lowest bid ($13), and plus steps it by the auction's increment
        tapText(page.window.decorView, "Custom bid")
        val bidSheet = waitFor("no custom bid sheet") { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { "Suggested bid: \$13" in visibleTexts(it) && !it.findViewById<View>(com.dravador.app.R.id.decrement).isEnabled } }
        bidSheet.allViews.first { it.contentDescription == "Plus" && it.isShown }.performClick()
        waitFor("plus did not step the bid") { visibleTexts(bidSheet).takeIf { "Suggested bid: \$14" in it } }
        // A higher bid while he watches becomes a line of the show's chat (the bidder's name, then the bid).
        shows.placeBid(bid("15"))
        waitFor("the bid is no line of the show's chat") { visibleTexts(page.window.decorView).takeIf { "ben_threads bid \$15" in it } }
        // The bidder is the one signed in: the sheet opens for him as the auction ends (and closes by itself a few seconds later).
        val sheet = (1..12).firstNotNullOfOrNull { _ ->
            try {
                waitFor("no winner sheet") {
                    page.supportFragmentManager.fragments.firstOrNull { it is AuctionWinnerActionSheet }?.view?.let(::visibleTexts)?.takeIf { it.isNotEmpty() }
                }
            } catch (e: AssertionError) {
                null
            }
        }
        assertEquals(listOf("Congrats! You won the auction", "Keep shopping cora_vintage's closet to bundle and save on shipping"), sheet)
        // The chat shows the winner's line within its visible edge.
        waitFor("the winner's line is not within the chat's visible edge") {
            page.window.decorView.allViews.firstOrNull { line ->
                line is TextView && line.text.toString() == "ben_threads won Floral midi dress" && line.isShown &&
                    android.graphics.Rect().let { line.getGlobalVisibleRect(it) && it.height() == line.height }
            }
        }
        Unit
    }

    // Job 57: a certified host opens My shows, taps Schedule a show, picks a cover from the gallery (no camera here) and
    // crops it, types a title, picks Silent Show on the show type sheet, turns the start time's day to tomorrow and
    // schedules: she is told it is scheduled, the My shows she comes back to lists it, and the shows page marks it Silent;
    // from its page she gives it a new title (Info, Edit show, Update), which the page then reads.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun certifiedHostSchedulesAShow() {
        fun myShows() = Intent(Intent.ACTION_VIEW, Uri.parse("dravador://my_shows"), app, MainActivity::class.java)
        signedInMain(Intent(app, MainActivity::class.java), "cora@example.com", "cora-secret")
        // the link picks My shows by her host tags, which reach the session once she is signed in
        await("Cora's host tags in the session") { runBlocking { graph.sessionStore.loggedInUser() }.tags.takeIf { it.isShowHost || it.isShowHostEligible } }
        val main = Robolectric.buildActivity(MainActivity::class.java, myShows()).setup().get()
        tapText(main.window.decorView, "Schedule a show")
        val editorIntent = waitFor("no editor opened") { shadowOf(main).nextStartedActivityForResult?.intent }
        val editor = Robolectric.buildActivity(PMContainerActivity::class.java, editorIntent).setup().get()
        val page = editor.window.decorView
        waitFor("no cover shot") { editor.findViewById<View?>(com.dravador.app.R.id.livestream_covershot)?.takeIf { it.isShown } }.performClick()
        waitFor("no gallery button") { editor.findViewById<View?>(com.dravador.app.R.id.gallery)?.takeIf { it.isShown } }.performClick()
        val gallery = waitFor("no gallery opened") { shadowOf(editor).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val picture = File(app.cacheDir, "cover.jpg").apply { outputStream().use { Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        tapText(page, "Next")
        waitFor("the editor has no title field") { editor.findViewById<EditText?>(com.dravador.app.R.id.livestream_title_edit_text)?.takeIf { it.isShown } }.setText("Denim day")
        // the show type sheet (its heading, no bar) and its Silent Show, which the editor's field then reads
        editor.findViewById<View>(com.dravador.app.R.id.show_type_edit_text).performClick()
        val types = waitFor("no show type sheet") { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { "Show type" in visibleTexts(it) } }
        assertFalse("the show type sheet shows its bar", types.findViewById<View>(com.dravador.app.R.id.pmToolBar).isShown)
        tapText(types, "Silent Show")
        waitFor("the editor does not read Silent Show") { visibleTexts(page).takeIf { "Silent Show" in it } }
        editor.findViewById<View>(com.dravador.app.R.id.livestream_start_time_edit_text).performClick()
        val sheet = waitFor("no start time sheet") { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { "Apply" in visibleTexts(it) } }
        // the day wheel turned one step (its scroll action), which settles as the sheet is drawn frame by frame
        val day = sheet.findViewById<NumberPicker>(com.dravador.app.R.id.date)
        day.accessibilityNodeProvider.performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null)
        waitFor("the day wheel did not turn") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sheet.draw(Canvas(Bitmap.createBitmap(sheet.width, sheet.height, Bitmap.Config.ARGB_8888)))
            day.value.takeIf { it == 1 }
        }
        tapText(sheet, "Apply")
        tapText(page, "Schedule")
        waitFor("she is not told the show is scheduled") { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::visibleTexts)?.takeIf { it.any { text -> text.startsWith("Your show is scheduled") } } }
        // the editor opens the show's page and closes; back on My shows the new show is listed
        waitFor("the editor did not close") { editor.isFinishing.takeIf { it } }
        shadowOf(main).receiveResult(editorIntent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        waitFor("My shows does not list the new show") { visibleTexts(main.window.decorView).takeIf { "Denim day" in it } }
        // job 59: on the shows page the silent show's card carries its Silent badge
        val feed = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("dravador://shows"), app, MainActivity::class.java)).setup().get()
        val card = waitFor("the shows page has no card for the new show") { feed.window.decorView.allViews.firstOrNull { it is TextView && it.isShown && it.text.toString() == "Denim day" }?.parent as? View }
        waitFor("its card shows no Silent badge") { card.findViewById<TextView>(com.dravador.app.R.id.silent).takeIf { it.isShown && it.width > 0 && it.text.toString() == "Silent" } }
        // its page (which the editor opened): Info -> Edit show -> a new title -> Update, and the page reads it
        val show = Robolectric.buildActivity(LiveShowActivity::class.java, waitFor("no show page") { shadowOf(editor).nextStartedActivity?.takeIf { it.component?.className == LiveShowActivity::class.java.name } }).setup().get()
        tapText(show.window.decorView, "Info")
        tapText(waitFor("no Info sheet") { ShadowDialog.getLatestDialog()?.window?.decorView?.takeIf { "Edit show" in visibleTexts(it) } }, "Edit show")
        val editIntent = waitFor("Edit show opened no editor") {
            shadowOf(show).nextStartedActivityForResult?.intent?.takeIf { it.getStringExtra("FRAGMENT_CLASS") == LivestreamEditorFragment::class.java.name }
        }
        // started for a result, the editor knows its caller, as on a device
        val edit = Robolectric.buildActivity(PMContainerActivity::class.java, editIntent).setup().get().also { shadowOf(it).setCallingActivity(show.componentName) }
        waitFor("the editor has not the show's title") { edit.findViewById<EditText?>(com.dravador.app.R.id.livestream_title_edit_text)?.takeIf { it.text.toString() == "Denim day" } }.setText("Denim and chambray day")
        tapText(edit.window.decorView, "Update")
        waitFor("the editor did not close") { edit.isFinishing.takeIf { it } }
        shadowOf(show).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        waitFor("the show's page does not read the new title") { visibleTexts(show.window.decorView).takeIf { "Denim and chambray day" in it } }
    }

    // Job 58: the state summary marks Ava host-eligible; her settings offer My shows, which opens host certification;
    // she ticks each requirement of its two steps and submits, and is told she is a certified host.
    @Test
    fun eligibleUsersMyShowsOpensHostCertification() {
        signedInMain(Intent(app, MainActivity::class.java))
        await("Ava's host tags in the session") { runBlocking { graph.sessionStore.loggedInUser() }.tags.isShowHostEligible.takeIf { it } }
        val settings = Robolectric.buildActivity(PMContainerActivity::class.java, PMContainerActivity.newIntent(app, UserSettingsFragment::class.java, null, null)).setup().get()
        val rows = settings.findViewById<RecyclerView>(com.dravador.app.R.id.user_setting_container)
        var row: View = waitFor("no My shows row in the settings") {
            rows.allViews.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.startsWith("My shows") }
                ?: null.also { rows.scrollBy(0, rows.height / 2) }
        }
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        val page = settings.window.decorView
        tapText(page, "Get started")
        (Step1UiUseCase.step1Requirements.keys + Step2UiUseCase.step2Requirements.keys).forEach { box ->
            if (box == Step2UiUseCase.step2Requirements.keys.first()) tapText(page, "Next")
            waitFor("a requirement is not shown") { page.findViewById<View>(box).takeIf { it.isShown } }.performClick()
        }
        tapText(page, "Submit")
        waitFor("she is not told she is certified") {
            settings.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.firstOrNull { it is HostCertificationCompleteDialog }?.view?.let(::visibleTexts)
                ?.takeIf { "You're a certified host" in it }
        }
    }

    // Job 56: a viewer who leaves the live show and comes back (the page reloads the show and rejoins its chat) still
    // sees the chat's viewer count and the host's new messages. With another show on the server (the class's scheduled
    // one), the page is a swiping one, which rejoins with a new chat handler as it comes back.
    @Test
    fun viewerComingBackToALiveShowSeesItsCountAndChat() = runBlocking {
        val host = signIn("cora@example.com", "cora-secret")
        shows.updateShowStatusInProgress("s1")
        val hostChat = chat()
        hostChat.joinChannel(shows.getChatToken("s1", host, listOf("agora")), host, false)
        signIn("ben@example.com", "ben-secret")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("dravador://show/s1"), app, MainActivity::class.java)).setup().get()
        val started = waitFor("the show link started no live show page") {
            shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LiveShowActivity::class.java.name }
        }
        val page = Robolectric.buildActivity(LiveShowActivity::class.java, started).setup()
        fun count() = page.get().findViewById<TextView?>(com.dravador.app.R.id.viewer_count_text)?.takeIf { it.isShown }?.text?.toString()
        // The host and he are in the show's chat.
        val watching = waitFor("the page counts no viewers of the chat") { count()?.takeIf { it.toInt() >= 2 } }
        page.pause().stop().restart().start().resume()
        // The host greets him once a second (a greeting before he has rejoined reaches no one).
        var tick = 0
        waitFor("after coming back the page lost the chat") {
            if (tick++ % 5 == 0) runBlocking { hostChat.sendChatMessage(UserMessage(userData = UserDetails(host, "cora_vintage", "", host), data = UserMessageData("m$tick", "Welcome back"))) }
            visibleTexts(page.get().window.decorView).takeIf { "cora_vintage Welcome back" in it && count() == watching }
        }
        Unit
    }

    // Job 56: a host whose switch to viewer fails (her token is not renewed) is still the host, so stopping
    // her video stops her camera preview.
    @Test
    fun hostWhoseSwitchToViewerFailsStaysTheHost() {
        RtcEngine.destroy()
        val engine = RtcEngine.create(app, "shows-video", null)
        val states = mutableListOf<Int>()
        try {
            val video = AgoraVideoHandler(engine, AgoraVideoHandler.Companion.Role.BROADCASTER)
            engine.enableVideo()
            engine.startPreview()
            engine.addHandler(object : IRtcEngineEventHandler() {
                override fun onLocalVideoStateChanged(source: Constants.VideoSourceType, state: Int, error: Int) {
                    states.add(state)
                }
            })
            // The engine has joined no channel, so the renewal fails.
            assertTrue(runBlocking { video.switchRole(Token.StreamToken(Token.Data("t", "s1", null)), "u") } != 0)
            video.stopPreview()
            assertEquals(listOf(Constants.LOCAL_VIDEO_STREAM_STATE_STOPPED), states)
        } finally {
            RtcEngine.destroy()
        }
    }
}
