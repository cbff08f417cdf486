/*
 * Drives the home-screen stats widget, choosing the logged-out, loading, error or data layout from
 * the session state and the broadcasts it receives. onUpdate reads the current session once on the
 * application scope and either reschedules the stats fetch or draws the logged-out view. Stats
 * reach the widget as an UPDATE_DATA broadcast carrying a ClosetStats parcelable, which is drawn
 * directly and also handed to StatsWidgetService to fill the list. Taps on every layout come back
 * here as LAUNCH_APP broadcasts, which open MainActivity and record a click, while login and
 * logout broadcasts re-run onUpdate for every widget id.
 */
package com.dravador.widget.stats

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.models.closetstats.ClosetStats
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.ui.MainActivity
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class StatsWidgetProvider : AppWidgetProvider() {

    /**
     * The action strings are the values onReceive dispatches on, and PendingIntents built in this
     * class target this provider explicitly with them.
     */
    companion object {
        const val REFRESH_ACTION = "com.dravador.widget.action.REFRESH_ACTION"
        const val UPDATE_DATA_ACTION = "com.dravador.widget.action.UPDATE_DATA"
        const val ERROR_ACTION = "com.dravador.widget.action.ERROR_ACTION"
        const val LOGIN_ACTION = "com.dravador.widget.action.LOGIN_ACTION"
        const val LOGOUT_ACTION = "com.dravador.widget.action.LOGOUT_ACTION"
        const val LAUNCH_APP_ACTION = "com.dravador.widget.action.LAUNCH_APP"
        /**
         * Scale of the progress bar, so a percentage is drawn directly: a progress of 40 fills 40
         * of 100 steps.
         */
        const val PROGRESS_BAR_MAX = 100
    }

    override fun onEnabled(context: Context) {
        // Track widget added event.
        // This method is called for the first instance of the widget on the home screen.
        trackAddAndRemoveEvent(context, "add")
        super.onEnabled(context)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // The cast assumes the application object is PMApplication, and every method here relies
        // on the same cast to reach the component.
        val applicationComponent =
            (context.applicationContext as PMApplication).applicationComponent

        val statsWidgetScheduler = applicationComponent.statsWidgetScheduler
        // The session read suspends, so it runs on the application scope and onUpdate returns
        // before any widget is redrawn.
        applicationComponent.applicationScope.launch {
            // Only the current value is taken; a null result or any session type other than
            // UserSessionInfo is treated as logged out.
            val sessionInfo = applicationComponent.sessionStore.sessionInfo.firstOrNull()
            if (sessionInfo is UserSessionInfo) {
                // Nothing is drawn in this branch, so the widget keeps whatever layout it already
                // shows until a data or error broadcast arrives.
                statsWidgetScheduler.cancelAndScheduleGetClosetStats()
            } else {
                // The logged-out layout launches the app with no user id, so the LAUNCH_APP
                // handler opens MainActivity without a deep link.
                val views = RemoteViews(context.packageName, R.layout.stats_widget_logout)
                views.setOnClickPendingIntent(
                    R.id.stats_widget_logout_layout,
                    createAppLaunchPendingIntent(context, "logged_out", null),
                )
                appWidgetManager.updateAppWidget(appWidgetIds, views)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        // Unmatched actions go to the superclass so the standard widget broadcasts still reach
        // onUpdate, onEnabled and onDisabled.
        when (intent.action) {
                REFRESH_ACTION -> refreshWidget(context)
                ERROR_ACTION -> showError(context)
                UPDATE_DATA_ACTION -> {
                    // API 33 and later use the typed overload; older releases need the deprecated
                    // untyped one, hence the suppression above. A missing extra throws rather than
                    // drawing stale data.
                    val closetStats = (if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("closet_stats", ClosetStats::class.java)
                    } else {
                        intent.getParcelableExtra<ClosetStats>("closet_stats")
                    }) ?: throw IllegalArgumentException(
                        "Parcelable for \"closet_stats\" not found.",
                    )
                    updateWidgetsWithData(context, closetStats)
                }
                LAUNCH_APP_ACTION -> {
                    // USER_ID is null when the tap came from the logged-out layout.
                    val userId = intent.getStringExtra("USER_ID")
                    val eventContentType =
                        requireNotNull(intent.getStringExtra("EVENT_CONTENT"))
                    if (userId != null) {
                        val applicationComponent =
                            (context.applicationContext as PMApplication).applicationComponent
                        val deepLinkString = applicationComponent.environment.deepLinkScheme
                        val launchIntent = Intent(context, MainActivity::class.java).apply {
                            // A receiver has no activity task of its own, so starting an activity
                            // from it needs FLAG_ACTIVITY_NEW_TASK.
                            flags = FLAG_ACTIVITY_NEW_TASK
                            // With a scheme of "<scheme>" and user id "abc", the URI becomes
                            // "<scheme>://mapp/users/abc/closet_stats", because ":/" plus the
                            // leading slash of the path forms "://".
                            this.data =
                                Uri.parse("$deepLinkString:/${"/mapp/users/%s/closet_stats".format(userId)}")
                        }
                        context.startActivity(launchIntent)
                    } else {
                        val launchIntent = Intent(context, MainActivity::class.java).apply {
                            flags = FLAG_ACTIVITY_NEW_TASK
                        }
                        context.startActivity(launchIntent)
                    }
                    // The click is recorded after the launch in both branches, with the content
                    // type the PendingIntent carried.
                    trackClickEvent(context, eventContentType)
                }
                LOGOUT_ACTION -> {
                    val applicationComponent =
                        (context.applicationContext as PMApplication).applicationComponent
                    val statsWidgetScheduler = applicationComponent.statsWidgetScheduler
                    // Work is cancelled before the redraw so no pending fetch repaints data after
                    // logout; onUpdate then draws the logged-out layout if the session is gone.
                    statsWidgetScheduler.cancelWork()
                    updateAllWidgets(context)
                }
                LOGIN_ACTION -> updateAllWidgets(context)
            else -> {
                super.onReceive(context, intent)
            }
        }
    }

    override fun onDisabled(context: Context) {
        val applicationComponent =
            (context.applicationContext as PMApplication).applicationComponent
        // With no widgets left, the scheduled stats work is stopped so nothing keeps fetching for
        // an absent widget.
        applicationComponent.statsWidgetScheduler.cancelWork()
        trackAddAndRemoveEvent(context, "remove")
        // This method is called when the last instance of the widget is removed from the home screen.
        super.onDisabled(context)
    }

    /**
     * Replaces every instance of this widget with the error layout, whose tap sends REFRESH_ACTION
     * back to this provider.
     */
    private fun showError(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteViews = RemoteViews(context.packageName, R.layout.stats_widget_error)
        val componentName = ComponentName(context, StatsWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        val refreshIntent = Intent(context, StatsWidgetProvider::class.java).apply {
            action = REFRESH_ACTION
        }

        // Request code 0 with FLAG_IMMUTABLE; the refresh intent carries no extras, so nothing
        // needs to be filled in later.
        val refreshPendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            refreshIntent,
            PendingIntent.FLAG_IMMUTABLE,
        )

        remoteViews.setOnClickPendingIntent(R.id.stats_widget_error, refreshPendingIntent)
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
    }

    /**
     * Records the widget add or remove event; eventActionType is "add" from onEnabled or "remove"
     * from onDisabled.
     */
    private fun trackAddAndRemoveEvent(context: Context, eventActionType: String) {
        val component =
            (context.applicationContext as PMApplication).applicationComponent
        component.eventTrackingManager.track(
            eventActionType,
            Event.getWidgetObject("posh_stats"),
        )
    }

    /**
     * Callers here pass "logged_in", "logged_out" or "error" as the content type, sent as the
     * event's "content" property on a click from the home screen.
     */
    private fun trackClickEvent(context: Context, eventContentType: String) {
        val component =
            (context.applicationContext as PMApplication).applicationComponent
        val eventTrackingManager = component.eventTrackingManager
        val eventProperties =
            eventPropertiesOf(
                "content" to eventContentType,
            )
        eventTrackingManager.track(
            "click",
            Event.getActionObject("widget", "posh_stats"),
            Event.EventDetails().apply {
                put("type", "page")
                put("name", "home_screen")
            },
            eventProperties,
        )
    }

    /**
     * Handles the tap on the error layout: the loading layout is shown first so the tap gives
     * immediate feedback while onUpdate works asynchronously.
     */
    private fun refreshWidget(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteViews = RemoteViews(context.packageName, R.layout.stats_widget_loading)
        val componentName = ComponentName(context, StatsWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
        // onUpdate either reschedules the fetch, leaving the loading view until a later broadcast,
        // or replaces it with the logged-out layout.
        onUpdate(context, appWidgetManager, appWidgetIds)
        // A refresh is only wired from the error layout, so it is tracked as an "error" click.
        trackClickEvent(context, "error")
    }

    private fun updateWidgetsWithData(context: Context, closetStats: ClosetStats) {
        val applicationComponent =
            (context.applicationContext as PMApplication).applicationComponent
        applicationComponent.applicationScope.launch {
            // The session is checked again because the user may have logged out after the data was
            // fetched; without a user session nothing is drawn.
            val sessionInfo = applicationComponent.sessionStore.sessionInfo.firstOrNull()
            if (sessionInfo is UserSessionInfo) {
                val views = RemoteViews(context.packageName, R.layout.stats_widget_layout)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val componentName = ComponentName(context, StatsWidgetProvider::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                val eventContentType = "logged_in"
                val userId = sessionInfo.id

                val launchAppPendingIntent =
                    createAppLaunchPendingIntent(context, eventContentType, userId)

                // The stats travel inside a bundle extra so StatsWidgetService can read them back
                // when building its list factory.
                val intent = Intent(context, StatsWidgetService::class.java).apply {
                    putExtra(
                        "closet_stats_bundle",
                        bundleOf("closet_stats" to closetStats),
                    )
                    // The type joins the intent's equality check, so new stats give a different
                    // intent and the list adapter binds to a new factory instead of reusing the
                    // old one.
                    type = closetStats.toString()
                }

                views.setRemoteAdapter(R.id.stats_widget_list, intent)
                // List item taps use this template, so they launch the same deep link as a tap on
                // the widget body.
                views.setPendingIntentTemplate(R.id.stats_widget_list, launchAppPendingIntent)

                // Users with eligibility "suggested_user" see the ambassador text and star instead
                // of the progress bar and percentage.
                if (closetStats.eligibility == "suggested_user") {
                    views.setTextViewText(
                        R.id.stats_widget_ambassador_status,
                        context.getString(com.dravador.resources.R.string.you_are_a_posh_ambassador),
                    )

                    views.setViewVisibility(R.id.stats_widget_progress_bar, View.GONE)
                    views.setViewVisibility(R.id.stats_widget_progress_text, View.GONE)
                    views.setViewVisibility(R.id.stats_widget_ambassador_star, View.VISIBLE)
                } else {
                    // A null value falls back to 0; for example a value of 65 shows the 65 percent
                    // string and fills 65 of 100 steps.
                    val progress =
                        closetStats.percentageProgress?.toInt() ?: 0

                    views.setTextViewText(
                        R.id.stats_widget_progress_text,
                        context.getString(
                            com.dravador.resources.R.string.widget_progress_percentage,
                            progress,
                        ),
                    )
                    views.setProgressBar(R.id.stats_widget_progress_bar, PROGRESS_BAR_MAX, progress, false)
                }
                views.setOnClickPendingIntent(R.id.stats_widget_layout, launchAppPendingIntent)
                appWidgetManager.updateAppWidget(appWidgetIds, views)
                // Tells the list to reload from its factory so it reflects the new stats.
                appWidgetManager.notifyAppWidgetViewDataChanged(
                    appWidgetIds,
                    R.id.stats_widget_list,
                )
            }
        }
    }

    private fun updateAllWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, StatsWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        // Runs the same path as a system update for every current widget id.
        this@StatsWidgetProvider.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Builds the broadcast that comes back to onReceive as LAUNCH_APP_ACTION, carrying the event
     * content type and an optional user id.
     */
    private fun createAppLaunchPendingIntent(
        context: Context,
        eventContentType: String,
        userId: String?,
    ): PendingIntent {
        val launchAppIntent = Intent(LAUNCH_APP_ACTION).apply {
            // The explicit component makes the broadcast reach only this provider.
            component = ComponentName(context, StatsWidgetProvider::class.java)
            putExtra("EVENT_CONTENT", eventContentType)
            putExtra("USER_ID", userId)
        }

        return PendingIntent.getBroadcast(
            context,
            0,
            launchAppIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }
}
