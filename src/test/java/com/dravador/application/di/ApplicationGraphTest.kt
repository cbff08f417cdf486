/*
 * The application graph that PMApplication builds hands out a working object from each of its
 * modules: settings pointed at the backend stand-in, the encryptor, the database, the network
 * client, services and repositories that reach the stand-in, the feed adapters, the local stores,
 * the old network module and the app-wide helpers. The developer tools open the sample features,
 * which go from page to page, dialog and sub-flow through the Navigator and its results.
 */
package com.dravador.application.di

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dravador.application.PMApplication
import com.dravador.db.timestamps.model.TimeStamp
import com.dravador.feature.one.FeatureBottomSheetFragment
import com.dravador.feature.one.FeatureOneFragment
import com.dravador.feature.sub.flow.SubFlowContainerFragment
import com.dravador.feature.two.FeatureTwoFragment
import com.dravador.network.json.feed.FeedLayoutJson
import com.dravador.stubs.server.StubServer
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.developer.tests.DeveloperTestsFragment
import com.dravador.ui.fragments.twittertumblrinfo.TwitterTumblrInfoDialog
import java.io.ByteArrayOutputStream
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import com.dravador.ui.MainActivityStartTest
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class)
class ApplicationGraphTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("dravador.env.server", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("dravador.env.server")
            server.stop()
        }
    }

    @Test
    fun eachModuleHandsOutAWorkingObject() {
        val graph = (RuntimeEnvironment.getApplication() as PMApplication).applicationShadowComponent

        // EnvironmentModule and ApplicationShadowModule: the API is the stand-in's.
        assertEquals(server.baseUrl(), graph.environment.baseUrls.api)
        assertEquals(server.baseUrl() + "/", graph.oldApiRetrofit.baseUrl().toString())

        // CryptoModule: what the encryptor writes it reads back.
        val sealed = ByteArrayOutputStream().also { graph.encryptor.encrypt("secret".toByteArray(), it) }
        assertEquals("secret", String(graph.encryptor.decrypt(sealed.toByteArray().inputStream())))

        // DatabaseModule: the database keeps a row.
        val stamp = TimeStamp("graph", Date(1_000L))
        val read = runBlocking {
            graph.poshDatabase.timeStampDao().insert(stamp)
            graph.poshDatabase.timeStampDao().getTimeStamp("graph")
        }
        assertEquals(stamp, read)

        // NetworkModule: its client reaches the stand-in.
        val call = graph.apiClient().newCall(Request.Builder().url(server.baseUrl() + "/api/meta/domains").build())
        assertEquals(200, call.execute().use { it.code })

        // ServiceModule and RepositoryModule, then DomainModule's store: the stand-in's domains.
        val domains = runBlocking { graph.noAuthRepository.domains() }
        assertEquals(listOf("us", "ca"), domains.data.map { it.name })
        graph.domainStore.update(domains)
        assertEquals(listOf("us", "ca"), graph.domainStore.domains.data.map { it.name })

        // The markets, through the network user service into MarketsAdapterModule's store.
        val markets = runBlocking { graph.userService().getMarkets() }
        runBlocking { graph.marketsStore.update(markets) }
        assertTrue(graph.marketsStore.marketsContainer.value!!.data.any { it.id == "all" })

        // FeedModule: an unknown layout falls back instead of failing the feed.
        assertEquals(FeedLayoutJson.Unknown, graph.moshi().adapter(FeedLayoutJson::class.java).fromJson("\"NEW_LAYOUT\""))

        // OldNetworkModule: its Gson reads the app's models.
        assertEquals(stamp.timeStampTag, graph.gson.fromJson("{\"timeStampTag\":\"graph\"}", TimeStamp::class.java).timeStampTag)

        // LocalDataStoreModule: the visitor's feature settings from the stand-in are kept.
        graph.visitorFeatureStore.update(runBlocking { graph.noAuthRepository.getVisitorFeatureSettings() })
        assertEquals("2026-01-01T00:00:00Z", graph.visitorFeatureStore.visitorFeatures.value.updatedAt.toInstant().toString())
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Runs posted work until the page of the class is shown, at most 5 s, and gives it. */
    private fun <T : Fragment> waitForPage(activity: PMContainerActivity, page: Class<T>): T {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            fragments(activity.supportFragmentManager).firstOrNull { page.isInstance(it) && it.view != null }?.let { return page.cast(it) }
            Thread.sleep(100)
        }
        fail("${page.simpleName} was not shown")
        throw AssertionError()
    }

    private fun Fragment.tap(id: Int) {
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The sub flow rebuilt from its saved state (the process restored) keeps its counter instead of adding 1000 again.
    @Test
    fun restoredSubFlowKeepsItsCounter() {
        val page = com.dravador.navigation.pages.SubFlowContainer(java.util.UUID.randomUUID(), 5000)
        val restored = com.dravador.feature.sub.flow.SubFlowContainerViewModel(
            androidx.lifecycle.SavedStateHandle(mapOf("com.dravador.navigation.data.key" to page, "KEY_COUNT" to 6000)))
        assertEquals(6000, restored.counter.value)
    }

    @Test
    fun developerToolsOpenTheSampleFeaturesThroughTheNavigator() {
        val app = RuntimeEnvironment.getApplication() as PMApplication
        val activity = Robolectric.buildActivity(
            PMContainerActivity::class.java,
            PMContainerActivity.newIntent(app, DeveloperTestsFragment::class.java, null, null),
        ).setup().get()

        waitForPage(activity, DeveloperTestsFragment::class.java).tap(com.dravador.app.R.id.feature_one)
        waitForPage(activity, FeatureOneFragment::class.java).tap(com.dravador.feature.one.R.id.action_sheet)
        // The sheet's result goes back to feature one, which then opens feature two.
        waitForPage(activity, FeatureBottomSheetFragment::class.java).tap(com.dravador.feature.one.R.id.sheet_results)
        waitForPage(activity, FeatureTwoFragment::class.java).tap(com.dravador.feature.two.R.id.old_dialog)
        // The old dialog says what it tells, and its Got it hands its result back to feature two.
        val old = waitForPage(activity, TwitterTumblrInfoDialog::class.java).requireView()
        MainActivityStartTest.waitFor("the old dialog has no words") { MainActivityStartTest.visibleTexts(old).takeIf { "Congrats!" in it && "Your account is linked." in it } }
        MainActivityStartTest.tapText(old, "Got it")
        MainActivityStartTest.waitFor("feature two got no result") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Result to feature two: Success(requestCode=101)" } }
        // It hides its bar as its code asks (no arrow); the device's back closes it: a Cancel reaches feature two, which stays.
        waitForPage(activity, FeatureTwoFragment::class.java).tap(com.dravador.feature.two.R.id.old_dialog)
        val again = waitForPage(activity, TwitterTumblrInfoDialog::class.java)
        assertFalse("the old dialog shows its bar", again.requireView().findViewById<View>(com.dravador.app.R.id.pmToolBar).isShown)
        again.requireDialog().onBackPressed()
        MainActivityStartTest.waitFor("the back sent no cancel") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Result to feature two: Cancel(requestCode=101)" } }
        MainActivityStartTest.waitFor("the dialog stayed or feature two left") { MainActivityStartTest.visibleTexts(activity.window.decorView).takeIf { "Old dialog" in it && again.dialog?.isShowing != true } }
        waitForPage(activity, FeatureTwoFragment::class.java).tap(com.dravador.feature.two.R.id.sub_flow)
        // The sub flow's first page shows its shared counter.
        val flow = waitForPage(activity, SubFlowContainerFragment::class.java).requireView()
        MainActivityStartTest.waitFor("the sub flow shows no counter") { MainActivityStartTest.visibleTexts(flow).takeIf { "Sub One counter: 6000" in it } }
        // The device's back on its first page closes the flow as its close does: a Cancel reaches feature two.
        activity.onBackPressedDispatcher.onBackPressed()
        MainActivityStartTest.waitFor("the sub flow's back sent no cancel") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Result to feature two: Cancel(requestCode=5000)" } }
        assertTrue("feature two shows the app's bar over its own", activity.toolbar?.isShown != true)
    }
}
