/*
 * Job 42: the home-screen widgets of a signed-in seller, filled by their background work from the
 * backend stand-in (stubs/server).
 */
package com.dravador.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.stubs.server.StubServer
import com.dravador.ui.MainActivity
import com.dravador.ui.MainActivityStartTest.Companion.signIn
import com.dravador.ui.MainActivityStartTest.Companion.visibleTexts
import com.dravador.ui.MainActivityStartTest.Companion.waitFor
import com.dravador.widget.metric.MetricWidgetProvider
import com.dravador.widget.stats.StatsWidgetProvider
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = PMApplication::class, shadows = [WidgetJobsTest.HomeScreen::class])
class WidgetJobsTest {

    /**
     * The home screen applies a widget's views on its own UI thread, as a launcher does (Robolectric
     * applies them on the caller's, and a list's adapter needs a looper there).
     */
    @Implements(AppWidgetManager::class)
    class HomeScreen : ShadowAppWidgetManager() {
        @Implementation
        override fun updateAppWidget(appWidgetId: Int, views: RemoteViews) {
            Handler(Looper.getMainLooper()).post { super.updateAppWidget(appWidgetId, views) }
        }
    }

    companion object {
        private lateinit var stub: StubServer

        @JvmStatic
        @BeforeClass
        fun startStub() {
            stub = StubServer.start(0)
            System.setProperty("dravador.env.server", stub.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopStub() = stub.stop()
    }

    private val app: PMApplication get() = RuntimeEnvironment.getApplication() as PMApplication

    /** A WorkManager that runs work at once (Robolectric has no job scheduler to run it later). */
    private fun runWorkAtOnce() {
        // WorkManager runs work only in the app's default process
        ShadowApplication.setProcessName(app.packageName)
        val configuration = Configuration.Builder().setExecutor { it.run() }.setDefaultProcessName(app.packageName)
            .setWorkerFactory(app.applicationComponent.customWorkerFactory).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
    }

    /** The texts a widget put on the home screen shows once its view holds the view with the id. */
    private fun widgetTexts(provider: Class<out android.appwidget.AppWidgetProvider>, loading: Int, shown: Int, expected: List<String>): List<String> {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(provider, loading)
        val view = waitFor("the widget stays on its loading bar") { widgets.getViewFor(id).takeIf { it.findViewById<View>(shown) != null } }
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        return waitFor("the widget does not show $expected") { visibleTexts(view).takeIf { it.containsAll(expected) } }
    }

    // Job 42: cora, a seller, puts the stats widget on her home screen; its work fetches her
    // closet's figures (one listing for sale, no shares yet), which the widget shows in place of its
    // loading bar; the chart widget likewise shows her month's sales and inventory.
    @Test
    fun statsWidgetShowsTheSellersFigures() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn(waitFor("MainActivity opened nothing") { shadowOf(main).nextStartedActivityForResult?.intent }, "cora@example.com", "cora-secret")
        runWorkAtOnce()
        val stats = widgetTexts(StatsWidgetProvider::class.java, R.layout.stats_widget_loading, R.id.stats_widget_list, listOf("Available listings", "My shares", "0% done"))
        assertTrue(stats.toString(), stats.indexOf("Available listings") + 1 == stats.indexOf("1"))
        widgetTexts(MetricWidgetProvider::class.java, R.layout.metric_widget_loading, R.id.metric_widget_list, listOf("Sales", "$0.0", "Inventory"))
    }
}
