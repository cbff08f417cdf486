/*
 * The app's start: PMApplication builds its graph and runs its initializers, MainActivity finds no
 * signed-in session and opens the splash in a container activity for sign-in; the splash picks
 * the landing screen, where a seed user of the backend stand-in signs in by email, and the tabs
 * open on the feed, filled from the stand-in.
 */
package com.dravador.ui

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.ShortcutManager
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import com.dravador.ui.fragments.PermissionAlwaysDeniedDialog
import android.os.Looper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.dravador.comment.CommentFragment
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.listing.generic.ListingGridWithBannerFragment
import com.dravador.listing.editor.v2.ui.ListingEditorFragment
import com.dravador.news.NewsFeedFragment
import com.dravador.notifications.PMNotificationManager
import com.dravador.notifications.firebase.NotificationService
import com.dravador.service.AppForegroundService
import com.dravador.service.AppForegroundServiceBinder
import com.dravador.service.SimpleLaunchActivity
import com.google.firebase.messaging.RemoteMessage
import com.dravador.ui.fragments.ShopFragmentV2
import com.dravador.ui.fragments.PoshBundleFragment
import com.dravador.ui.fragments.useraccount.UserAccountFragment
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.webkit.WebView
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.developer.tests.DeveloperTestsFragment
import com.dravador.ui.fragments.aboutuser.AboutUserFragment
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.auth.LandingFragment
import com.dravador.controllers.summary.UserStateSummaryState
import com.dravador.models.i18n.getCountry
import com.dravador.models.domains.getDomainOrNull
import com.dravador.splash.SplashFragment
import com.dravador.stubs.server.StubServer
import com.dravador.ui.customviews.PMEditTextClear
import com.dravador.ui.customviews.PMEditTextPassword
import com.dravador.ui.fragments.feed.FeedFragmentV2
import com.dravador.ui.fragments.login.EmailLoginFragment
import com.dravador.ui.fragments.SizeSelectionFormFragment
import com.dravador.ui.fragments.signup.GenderActionSheet
import com.dravador.ui.fragments.signup.GetStartedFragment
import com.dravador.ui.fragments.DomainPickerFragment
import com.dravador.ui.fragments.signup.SignupFormFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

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
        // The splash hands on to the landing screen, which names the app and its ways in.
        waitFor("the landing screen shows no choices") {
            visibleTexts(container.window.decorView).takeIf { it.containsAll(listOf("Dravador", "Continue with Facebook", "Sign up", "Login")) }
        }
    }

    @Test
    fun signUpChecksTheHandleWithTheServerAndOpensTheOnRamp() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val signIn = waitFor("MainActivity opened nothing") { shadowOf(main).nextStartedActivityForResult?.intent }
        val container = Robolectric.buildActivity(PMContainerActivity::class.java, signIn).setup().get()
        waitFor("the splash opened no landing screen") { container.getVisibleFragment() as? LandingFragment }
            .requireView().findViewById<View>(R.id.sign_up_option).performClick()
        val getStarted = waitFor("no get-started page") { container.getVisibleFragment() as? GetStartedFragment }.requireView()
        getStarted.findViewById<TextView>(R.id.first_name_input).text = "Dora"
        getStarted.findViewById<TextView>(R.id.last_name_input).text = "Quill"
        getStarted.findViewById<TextView>(R.id.email_input).text = "dora.quill@mailbox.test"
        getStarted.findViewById<View>(R.id.continueButton).performClick()
        var form = waitFor("no sign-up form") { container.getVisibleFragment() as? SignupFormFragment }.requireView()
        // A tap focuses the field: the gender field opens its sheet and the country field its picker; each shows the pick.
        form.findViewById<View>(R.id.gender_edit_text).requestFocus()
        tapText(waitFor("no gender sheet") { container.supportFragmentManager.fragments.firstOrNull { it is GenderActionSheet }?.view }, "Female")
        waitFor("the picked gender is not shown") { visibleTexts(form).takeIf { "Female" in it } }
        waitFor("the gender sheet took the form's title") { visibleTexts(container.window.decorView).takeIf { "Sign up" in it } }
        form.findViewById<View>(R.id.country_edit_text).requestFocus()
        tapText(waitFor("no country picker") { (container.getVisibleFragment() as? DomainPickerFragment)?.view }, "Canada")
        form = waitFor("the picked country is not shown") {
            (container.getVisibleFragment() as? SignupFormFragment)?.view?.takeIf { "Canada" in visibleTexts(it) && "Female" in visibleTexts(it) }
        }
        form.findViewById<TextView>(R.id.password_input).text = "quill-pass-2024"
        // A handle that a seed user holds: the server's check says so under the field.
        form.findViewById<TextView>(R.id.user_name_input).text = "ben_threads"
        form.findViewById<View>(R.id.continueButton).performClick()
        waitFor("the taken handle is not shown as such") { visibleTexts(form).takeIf { "That username is taken." in it } }
        form.findViewById<TextView>(R.id.user_name_input).text = "dora_quill_shop"
        form.findViewById<View>(R.id.continueButton).performClick()
        // The new account's on-ramp says so, with the sizes step's fields.
        waitFor("the new user saw no on-ramp") {
            (container.getVisibleFragment() as? SizeSelectionFormFragment)?.view?.let(::visibleTexts)?.takeIf { "Account created" in it }
        }
        assertEquals("dora.quill@mailbox.test", server.user("dora_quill_shop").get("email").asString)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun signInByEmailOpensTheFeed() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val signIn = waitFor("MainActivity opened nothing") { shadowOf(main).nextStartedActivityForResult?.intent }
        val container = signIn(signIn, "ava@example.com", "ava-secret")
        assertEquals(Activity.RESULT_OK, shadowOf(container).resultCode)

        shadowOf(main).receiveResult(signIn, shadowOf(container).resultCode, shadowOf(container).resultIntent)
        waitFor("the tabs opened no feed") { main.getVisibleFragment() as? FeedFragmentV2 }
        // The feed shows what the stand-in's other sellers listed (ava's own listings are not in it).
        assertNotNull(waitFor("the feed shows no seller") { visibleTexts(main.window.decorView).takeIf { "cora_vintage" in it } })
        // Each shared listing shows its title and price below its picture.
        assertNotNull(waitFor("the feed shows no listing title and price") {
            visibleTexts(main.window.decorView).takeIf { "Floral midi dress" in it && "$52" in it }
        })
    }

    @Test
    fun eachTabOpensItsScreen() {
        val main = signedInMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        for ((tab, page) in listOf(
            R.id.shopTab to ShopFragmentV2::class.java,
            R.id.newsTab to NewsFeedFragment::class.java,
            R.id.userTab to UserAccountFragment::class.java,
            R.id.feedTab to FeedFragmentV2::class.java,
        )) {
            main.findViewById<View>(tab).performClick()
            waitFor("the tab opened no ${page.simpleName}") { main.getVisibleFragment()?.takeIf { page.isInstance(it) } }
            if (page == UserAccountFragment::class.java) {
                // Ava has viewed nothing yet: the account tab still shows her header row.
                waitFor("the account tab shows no header") { visibleTexts(main.window.decorView).takeIf { main.getString(R.string.my_closet) in it } }
            }
        }
        main.findViewById<View>(R.id.sellTab).performClick()
        // The listing editor opens in an activity of its own.
        val editor = waitFor("the sell tab opened nothing") { shadowOf(main).nextStartedActivity }
        assertEquals(ListingEditorFragment::class.java.name, editor.getStringExtra(PMContainerActivity.KEY_FRAGMENT_CLASS))
    }

    // Job 68: the sell tab asks for the camera; after a denial its prompt's button leads to the app's settings.
    @Test
    fun sellTabAsksForTheCameraAndADenialLeadsToTheAppsSettings() {
        val main = signedInMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.findViewById<View>(R.id.sellTab).performClick()
        val editor = waitFor("the sell tab opened nothing") { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == PMContainerActivity::class.java.name } }
        val controller = Robolectric.buildActivity(PMContainerActivity::class.java, editor).setup()
        val page = controller.get()
        waitFor("no camera prompt") { visibleTexts(page.window.decorView).takeIf { "Camera access needed" in it } }
        // The system asks; the user denies (the page pauses under the system's prompt).
        val asked = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        controller.pause()
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        controller.resume()
        tapText(page.window.decorView, "Allow camera")
        val dialog = waitFor("no denied-camera dialog") { page.supportFragmentManager.fragments.filterIsInstance<PermissionAlwaysDeniedDialog>().firstOrNull()?.dialog?.window?.decorView }
        waitFor("the dialog does not explain") { visibleTexts(dialog).takeIf { "Allow camera access in Settings to take pictures." in it } }
        // The user cannot cancel the prompt: it hides its bar, so no back arrow shows.
        val bar = dialog.findViewById<ViewGroup>(R.id.pmToolBar)
        assertTrue("the prompt shows a back arrow", (0 until bar.childCount).map(bar::getChildAt).none { it is ImageButton && it.isShown })
        tapText(dialog, "Settings")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).nextStartedActivity.action)
    }

    @Test
    fun deepLinkOfTheIntentOpensItsPage() {
        fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri), RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val main = signedInMain(link("dravador://listing/l3"))
        waitFor("the link opened no listing") { main.getVisibleFragment() as? ListingDetailsFragment }
        // Once signed in, a link opens its page at once.
        val comments = Robolectric.buildActivity(MainActivity::class.java, link("dravador://listing/l3/comment")).setup().get()
        waitFor("the link opened no comments") { comments.getVisibleFragment() as? CommentFragment }
        // A link of another site is no page here: the older deep link utilities hand it to the browser.
        val web = Robolectric.buildActivity(MainActivity::class.java, link("https://example.org/some/page")).setup().get()
        waitFor("the browser was not asked") { generateSequence { shadowOf(web).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
            .let { assertEquals("https://example.org/some/page", it.dataString) }
    }

    // Job 76: the listing page's more menu is a popup window whose Add to bundle puts the listing in the bundle page.
    @Test
    fun listingMenuPopupAddsTheListingToTheBundle() {
        val main = signedInMain(Intent(Intent.ACTION_VIEW, Uri.parse("dravador://listing/l3"), RuntimeEnvironment.getApplication(), MainActivity::class.java))
        tapText(main.window.decorView, "More")
        val popup = waitFor("the menu did not open") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing && it.contentView.findViewById<View>(R.id.reportListingButton) != null } }
        assertEquals(listOf("Add to bundle", "Report listing"), visibleTexts(popup.contentView))
        tapText(popup.contentView, "Add to bundle")
        waitFor("the bundle page shows no listing") { (main.getVisibleFragment() as? PoshBundleFragment)?.let { visibleTexts(it.requireView()) }?.takeIf { "Wool crew sweater" in it } }
    }

    @Test
    fun onlineFromTheStartThePageThatWaitsForTheNetworkLoads() {
        // As the start command does: the device reports its network before the user signs in.
        reportOnline(RuntimeEnvironment.getApplication() as PMApplication)
        val main = signedInMain(Intent(Intent.ACTION_VIEW, Uri.parse("dravador://profile/edit"), RuntimeEnvironment.getApplication(), MainActivity::class.java))
        waitFor("the edit profile page shows no name") { visibleTexts(main.window.decorView).takeIf { "Reyes" in it } }
    }

    @Test
    fun logOutStartsOverAtTheLandingScreenWhereAnotherUserSignsIn() {
        val main = signedInMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        // Job 62: the account tab's settings button opens the hub, whose last rows end in Logout.
        main.findViewById<View>(R.id.userTab).performClick()
        waitFor("no settings button") { main.findViewById<View>(R.id.settings)?.takeIf { it.isShown } }.performClick()
        val hub = waitFor("no settings hub") { main.findViewById<RecyclerView>(R.id.user_setting_container)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }
        hub.scrollToPosition(hub.adapter!!.itemCount - 1)
        // Its About Dravador page shows its three rows and the version line, each with its height; a row opens its page.
        tapText(main.window.decorView, "About Dravador")
        val rows = listOf(R.id.accessibility, R.id.libraries, R.id.termsConditions, R.id.versionInfo)
        waitFor("an About row is not shown") { rows.map { main.findViewById<TextView>(it) }.takeIf { r -> r.all { it != null && it.isShown && it.height > 0 && it.text.isNotBlank() } } }
        tapText(main.window.decorView, "Terms and conditions")
        val terms = waitFor("the row opened no page") { (main.getVisibleFragment() as? MappPageFragment)?.view?.findViewById<WebView>(R.id.webview) }
        assertEquals(server.baseUrl() + "/mapp/terms_and_conditions", shadowOf(terms).lastLoadedUrl)
        repeat(2) { main.onBackPressedDispatcher.onBackPressed() }
        waitFor("no settings hub after About") { main.findViewById<RecyclerView>(R.id.user_setting_container)?.takeIf { it.isShown } }.scrollToPosition(hub.adapter!!.itemCount - 1)
        tapText(main.window.decorView, "Logout")
        val restart = waitFor("the log-out started nothing") {
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 }
        }
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        val signIn = waitFor("no sign-in after the log-out") { shadowOf(again).nextStartedActivityForResult?.intent }
        assertEquals(Activity.RESULT_OK, shadowOf(signIn(signIn, "cora@example.com", "cora-secret")).resultCode)
    }

    // Job 67: once the server wants a newer app, it turns the app's domains off, and the next sign-in opens the update page.
    @Test
    fun outdatedAppOpensTheUpdatePageAtTheNextSignIn() {
        System.setProperty("stub.minAppVersion", "999.0")
        try {
            val main = signedInMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            val app = main.application as PMApplication
            waitFor("the domains are still on") { true.takeIf { app.applicationShadowComponent.domainStore.domains.getDomainOrNull("us")?.enabled != true } }
            runBlocking { app.applicationShadowComponent.logoutManager.logout(true) }
            PMNotificationManager.fireNotification("com.dravador.intents.INITIATE_LOGOUT")
            val restart = waitFor("the log-out started nothing") { shadowOf(main).nextStartedActivity?.takeIf { it.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 } }
            val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
            val container = Robolectric.buildActivity(PMContainerActivity::class.java, waitFor("no sign-in") { shadowOf(again).nextStartedActivityForResult?.intent }).setup().get()
            waitFor("no landing screen") { container.getVisibleFragment() as? LandingFragment }.requireView().findViewById<View>(R.id.log_in_option).performClick()
            val login = waitFor("no email log-in") { container.getVisibleFragment() as? EmailLoginFragment }.requireView()
            login.findViewById<PMEditTextClear>(R.id.email_username).setText("ava@example.com")
            login.findViewById<PMEditTextPassword>(R.id.password).editText!!.apply { setText("ava-secret") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
            waitFor("the update page is not shown") { visibleTexts(container.window.decorView).takeIf { "Update available" in it && "Update" in it } }
        } finally {
            System.clearProperty("stub.minAppVersion")
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun launcherShortcutOpensItsTab() {
        val app = RuntimeEnvironment.getApplication()
        val shortcuts = waitFor("the app published no launcher shortcuts") {
            app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.takeIf { it.isNotEmpty() }
        }
        // The launcher starts the shortcut's link; the app's manifest gives it to MainActivity.
        val news = Intent(shortcuts.first { it.shortLabel == "News" }.intent).setClass(app, MainActivity::class.java)
        val main = signedInMain(news)
        waitFor("the news shortcut opened no news") { visibleTexts(main.window.decorView).takeIf { "@ben_threads commented on Blue denim jacket" in it } }
        // Signed in, ava gets My closet and My likes; My closet opens her closet, and her log-out takes both away.
        val manager = app.getSystemService(ShortcutManager::class.java)
        val closet = waitFor("no user shortcuts after sign-in") {
            manager.dynamicShortcuts.takeIf { all -> all.any { it.shortLabel == "My likes" } }?.firstOrNull { it.shortLabel == "My closet" }
        }
        reportOnline(main.application as PMApplication)
        val mine = Robolectric.buildActivity(MainActivity::class.java, Intent(closet.intent).setClass(app, MainActivity::class.java)).setup().get()
        waitFor("the closet shortcut opened no closet") { visibleTexts(mine.window.decorView).takeIf { "Ava R" in it && "Leather ankle boots" in it } }
        // Job 34: the tab's own Sort bar, on screen above her grid, orders it cheapest first
        waitFor("her closet's Sort bar is off screen") { mine.findViewById<View>(R.id.filterWidget)?.takeIf { it.getGlobalVisibleRect(android.graphics.Rect()) } }
        tapText(mine.window.decorView, "Sort")
        val sortRows = waitFor("the Sort picker shows no rows") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<android.widget.ListView>(R.id.itemListView)?.takeIf { it.childCount > 0 } }
        val lowToHigh = (0 until sortRows.childCount).map { sortRows.getChildAt(it) }.first { visibleTexts(it) == listOf("Price: low to high") }
        sortRows.performItemClick(lowToHigh, sortRows.getPositionForView(lowToHigh), 0)
        waitFor("her closet is not ordered by price") {
            visibleTexts(mine.window.decorView).filter { it in listOf("Leather ankle boots", "Striped linen shirt", "Blue denim jacket") }
                .takeIf { it == listOf("Striped linen shirt", "Blue denim jacket", "Leather ankle boots") }
        }
        // The bar's badge counts that pick; the Boutique tab, where she picked nothing, shows no count there (it read "-1")
        fun onScreen(id: Int) = views(mine.window.decorView).filter { it.id == id && it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) }
        waitFor("the bar does not count her sort") { onScreen(R.id.filter_count).map { (it as TextView).text.toString() }.takeIf { it == listOf("1") } }
        tapText(mine.window.decorView, "Boutique")
        // each poll runs the pager's scroll as a drawn frame would (Robolectric draws none)
        val pager = mine.findViewById<View>(R.id.closet_view_pager)
        waitFor("the Boutique tab is not on screen") { pager.computeScroll(); onScreen(R.id.no_listings_text).takeIf { it.isNotEmpty() } }
        assertEquals(emptyList<String>(), onScreen(R.id.filter_count).map { (it as TextView).text.toString() })
        runBlocking { (main.application as PMApplication).applicationShadowComponent.logoutManager.logout(true) }
        assertEquals(setOf("Sell", "News"), manager.dynamicShortcuts.map { it.shortLabel.toString() }.toSet())
    }

    @Test
    fun startSyncsTheUsersStateAndReportsTheDevice() {
        val main = signedInMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val component = (main.application as PMApplication).applicationComponent
        // Once the app has started, its scheduler fetches the user's state summary (ava lists items)...
        val summary = waitFor("no state summary") {
            (component.userStateSummaryScheduler.summaryState.replayCache.lastOrNull() as? UserStateSummaryState.Data)?.data
        }
        assertTrue(summary.tags.isLister)
        // ...which dates the markets; the app, holding none, fetches the ones of ava's domain.
        val markets = waitFor("the markets were not synced") { component.marketsStore.marketsContainer.value }
        assertEquals(listOf("all", "women", "men", "luxury"), markets.data.map { it.id })
        // ...and the i18n data: the server's copy, newer than the bundled one, keeps the countries
        // that addresses, checkout and phone numbers look up.
        waitFor("the i18n data was not synced") { component.i18nStore.lastUpdated().takeIf { it.year >= 2026 } }
        assertEquals("United States", component.i18nStore.i18n.getCountry("us").displayName)
        val device = waitFor("the device's activation did not reach the server") { server.device(component.appInfo.deviceID) }
        assertEquals("u1", device.get("user_id").asString)
        // The first start registered the device too.
        waitFor("the device's registration did not reach the server") { device.get("registered_at") }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun pushNotificationShowsInTheTrayAndItsTapOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com").setData(
                mapOf("title" to "New like", "message" to "cora_vintage liked your Blue denim jacket", "type" to "like",
                    "target_obj" to "{\"route\":\"/listing/l1\"}")
            ).build()
        )
        // A second push shows beside the first, not in place of it.
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com").setData(
                mapOf("title" to "New follower", "message" to "ben_threads started following you", "type" to "follow",
                    "target_obj" to "{\"route\":\"/closet/ben_threads\"}")
            ).build()
        )
        val tray = shadowOf(app.getSystemService(NotificationManager::class.java))
        val follow = waitFor("the second push showed no notification") {
            tray.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "ben_threads started following you" }
        }
        val posted = waitFor("the push showed no notification") {
            tray.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "cora_vintage liked your Blue denim jacket" }
        }
        // A tap starts MainActivity with the push's bundle; once signed in, it opens the push's link.
        val tap = shadowOf(posted.contentIntent).savedIntent
        val main = signedInMain(tap)
        waitFor("the tap opened no listing") { visibleTexts(main.window.decorView).takeIf { "Blue denim jacket" in it } }
        // The server hears that the app became active through the push.
        val device = waitFor("no activation") { server.device((main.application as PMApplication).applicationComponent.appInfo.deviceID) }
        assertEquals("push_ntf", device.getAsJsonObject("source").get("type").asString)
        // The follower push's tap opens the follower's closet (online, as a device is): its owner and listing show.
        reportOnline(main.application as PMApplication)
        val closet = Robolectric.buildActivity(MainActivity::class.java, shadowOf(follow.contentIntent).savedIntent).setup().get()
        waitFor("the closet shows no owner and listing") { visibleTexts(closet.window.decorView).takeIf { "Ben O" in it && "Wool crew sweater" in it } }
    }

    // Job 70: a web page link opens that page of the environment's web site, in a web view that fills the page.
    @Test
    fun webPageLinkOpensTheSitesPageInAWebView() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("dravador://mapp/help/returns"), RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val main = signedInMain(link)
        val page = waitFor("the link opened no web page") { main.getVisibleFragment() as? MappPageFragment }
        val web = page.requireView().findViewById<WebView>(R.id.webview)
        // Robolectric's WebView measures itself 0x0; the pull-to-refresh that holds it takes the page's room.
        waitFor("the web view is not shown") { web.takeIf { it.isShown && (it.parent as View).height > 0 && (it.parent as View).width > 0 } }
        assertEquals(server.baseUrl() + "/mapp/help/returns", shadowOf(web).lastLoadedUrl)
    }

    // Job 74: each developer tool's button says what it does; its Test feed lists the signed-in user's feed.
    @Test
    fun developerTestsButtonsCarryTheirWords() {
        signedInMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val intent = PMContainerActivity.newIntent(RuntimeEnvironment.getApplication(), DeveloperTestsFragment::class.java, null, null)
        val screen = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        val texts = waitFor("no developer tests") { visibleTexts(screen.findViewById(android.R.id.content)).takeIf { it.isNotEmpty() } }
        assertTrue(texts.toString(), texts.containsAll(listOf("About user", "Feature one", "Test feed")))
        // Its Learn dialog hides its own bar: no back arrow shows above its words.
        tapText(screen.findViewById(android.R.id.content), "Learn dialog")
        val learn = waitFor("no Learn dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { "Got it" in visibleTexts(it) } }
        assertTrue("the Learn dialog shows its bar", !learn.findViewById<View>(R.id.pmToolBar).isShown)
        tapText(screen.findViewById(android.R.id.content), "Test feed")
        waitFor("the test feed shows no unit") { visibleTexts(screen.findViewById(android.R.id.content)).takeIf { "cora_vintage" in it } }
        // In-app review opens its test page; About user, for a user the server does not know, shows the error row with its Refresh.
        screen.onBackPressedDispatcher.onBackPressed()
        tapText(screen.findViewById(android.R.id.content), "In-app review")
        waitFor("no in-app review page") { visibleTexts(screen.findViewById(android.R.id.content)).takeIf { it.containsAll(listOf("Rate app trigger", "Launch review")) } }
        screen.onBackPressedDispatcher.onBackPressed()
        tapText(screen.findViewById(android.R.id.content), "About user")
        waitFor("no error row") { screen.findViewById<TextView>(R.id.refresh_button)?.takeIf { it.isShown && it.height > 0 && it.text == "Refresh" } }
        // A user it knows (ava, as the closet's About tab passes her id), online: her details show in the content.
        reportOnline(screen.application as PMApplication)
        val about = Robolectric.buildActivity(PMContainerActivity::class.java, PMContainerActivity.newIntent(RuntimeEnvironment.getApplication(),
            AboutUserFragment::class.java, androidx.core.os.bundleOf("USER_ID" to "u1"), null)).setup().get()
        waitFor("her About shows no details") { visibleTexts(about.findViewById(android.R.id.content)).takeIf { "About Ava" in it && it.any { t -> t.startsWith("Member since") } } }
        // She has no story: its row offers a worded Edit profile; the brands slider's header sits above its empty text.
        waitFor("no Edit profile in her empty story row") { about.findViewById<TextView>(R.id.about_empty_edit_profile_button).takeIf { it.isShown && it.height > 0 && it.text == "Edit profile" } }
        val brands = about.findViewById<View>(R.id.brand_slider)
        val (header, empty) = listOf(R.id.about_tab_slider_view_header, R.id.about_tab_empty_text).map { brands.findViewById<TextView>(it) }
        assertTrue("${header.text} at ${header.top}, ${empty.text} at ${empty.top}", header.isShown && empty.isShown && header.top < empty.top)
    }

    // Job 74: Developer tests' Just picked hands over the just-picked link, whose page shows the newest listings of other sellers.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun justPickedShowsListingsOfOtherSellers() {
        signedInMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val tools = Robolectric.buildActivity(PMContainerActivity::class.java, PMContainerActivity.newIntent(RuntimeEnvironment.getApplication(), DeveloperTestsFragment::class.java, null, null)).setup().get()
        tapText(tools.findViewById(android.R.id.content), "Just picked")
        val main = Robolectric.buildActivity(MainActivity::class.java, waitFor("no link handed over") { shadowOf(tools).nextStartedActivity }).setup().get()
        val page = waitFor("the link opened no grid") { main.getVisibleFragment() as? ListingGridWithBannerFragment }
        val texts = waitFor("the page shows no listing") { visibleTexts(page.requireView()).takeIf { "Wool crew sweater" in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Floral midi dress", "$52", "$38")) && "Blue denim jacket" !in texts)
    }

    // Jobs 34/74: New closet opens the redesigned closet on ava's own: her header with More beside Seller tools, its Closet and About tabs, her listings.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun developerNewClosetShowsHerHeaderAndListings() {
        signedInMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        val intent = PMContainerActivity.newIntent(RuntimeEnvironment.getApplication(), DeveloperTestsFragment::class.java, null, null)
        val screen = Robolectric.buildActivity(PMContainerActivity::class.java, intent).setup().get()
        reportOnline(screen.application as PMApplication)
        tapText(screen.findViewById(android.R.id.content), "New closet")
        waitFor("her closet shows no header and listings") {
            visibleTexts(screen.findViewById(android.R.id.content)).takeIf {
                it.containsAll(listOf("@ava_closet", "Seller tools", "Closet", "About", "Leather ankle boots", "Striped linen shirt"))
            }
        }
        // Her counts: Sold reads 1, her sold shirt
        val header = visibleTexts(screen.findViewById(android.R.id.content))
        assertEquals(header.toString(), "1", header[header.indexOf("Sold") - 1])
        // Beside Seller tools, her More control carries its word
        assertEquals(header.toString(), "More", header[header.indexOf("Seller tools") + 1])
        // Sort: the picked order comes back to the closet, which shows its listings cheapest first
        tapText(screen.findViewById(android.R.id.content), "Sort")
        val sortRows = waitFor("the Sort picker shows no rows") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<android.widget.ListView>(R.id.itemListView)?.takeIf { it.childCount > 0 } }
        val lowToHigh = (0 until sortRows.childCount).map { sortRows.getChildAt(it) }.first { visibleTexts(it) == listOf("Price: low to high") }
        sortRows.performItemClick(lowToHigh, sortRows.getPositionForView(lowToHigh), 0)
        waitFor("the closet is not ordered by price") {
            visibleTexts(screen.findViewById(android.R.id.content)).filter { it in listOf("Leather ankle boots", "Striped linen shirt", "Blue denim jacket") }
                .takeIf { it == listOf("Striped linen shirt", "Blue denim jacket", "Leather ankle boots") }
        }
    }

    @Test
    fun foregroundServiceShowsItsNotificationWhoseTapOpensAClosingActivity() {
        val start = Intent(RuntimeEnvironment.getApplication(), AppForegroundService::class.java)
            .putExtra("TITLE", "Live show").putExtra("DESCRIPTION", "You are hosting")
        val service = Robolectric.buildService(AppForegroundService::class.java, start).create().startCommand(0, 1).get()
        (service.onBind(start) as AppForegroundServiceBinder).onBackground()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Live show", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // Its channel exists (from Android 8 a notification on a channel never created does not show).
        assertNotNull(service.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertTrue(Robolectric.buildActivity(SimpleLaunchActivity::class.java, tap).create().get().isFinishing)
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

        /** MainActivity started with the intent, once ava (seed user) has signed in and the feed shows. */
        fun signedInMain(intent: Intent, user: String = "ava@example.com", password: String = "ava-secret"): MainActivity {
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            val signIn = waitFor("MainActivity opened nothing") { shadowOf(main).nextStartedActivityForResult?.intent }
            val container = signIn(signIn, user, password)
            shadowOf(main).receiveResult(signIn, shadowOf(container).resultCode, shadowOf(container).resultIntent)
            waitFor("the tabs opened no feed") { main.getVisibleFragment() }
            return main
        }

        /**
         * The system reports a validated Wi-Fi network to the app's network callbacks, as a device
         * does once it is online (Robolectric reports none by itself).
         */
        fun reportOnline(app: PMApplication) {
            app.applicationShadowComponent.connectionManager
            shadowOf(Looper.getMainLooper()).idle()
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            val network = connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
        }

        /** Taps the visible text under the view: the text view or the nearest clickable view around it. */
        fun tapText(root: View, text: String) {
            // A user taps only an enabled control: wait until the text's clickable view is enabled.
            waitFor("\"$text\" is not shown enabled") {
                views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
                    ?.let { var view: View = it; while (!view.isClickable) view = view.parent as View; view }?.takeIf { it.isEnabled }
            }.performClick()
        }

        private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** The texts of the visible text views under the view, in layout order. */
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /**
         * Runs the main looper, its clock moving with real time, until get gives a value (the app's
         * network calls run on their own threads); fails with the message after 15 s.
         */
        fun <T> waitFor(message: String, get: () -> T?): T {
            repeat(150) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                get()?.let { return it }
                Thread.sleep(100)
            }
            throw AssertionError(message)
        }
    }
}
