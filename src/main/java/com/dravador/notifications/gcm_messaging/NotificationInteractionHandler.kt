/*
 * Handles notification broadcast intents of two kinds: channel block-state changes, which are only
 * logged and only on Android Q or later, and a custom NOTIFICATION_DELETE action. For a delete,
 * the ID in the intent's NOTIFICATION_BUNDLE decides two things: which feature name is reported
 * and which saved notifications in NMostRecentPushNotifications are cleared. Each removal is
 * tracked through EventTrackingManager as a remove event that carries the current notification
 * event properties.
 */
package com.dravador.notifications.gcm_messaging

import android.app.NotificationManager.ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED
import android.app.NotificationManager.EXTRA_BLOCKED_STATE
import android.app.NotificationManager.EXTRA_NOTIFICATION_CHANNEL_ID
import android.content.Intent
import android.os.Build
import com.dravador.utils.NMostRecentPushNotifications
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import timber.log.Timber

class NotificationInteractionHandler(
        private val mostRecentPushNotifications: NMostRecentPushNotifications,
        private val eventTrackingManager: EventTrackingManager
) {

    fun handleNotificationIntent(intent: Intent) {
        val action = intent.action
        if (action == ACTION_NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED) {
            // On versions below Q, this action is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                handleChannelBlocked(intent)
            }
        } else if (action == "com.dravador.intents.NOTIFICATION_DELETE") {
            handleNotificationCleared(intent)
        }
    }

    private fun handleChannelBlocked(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            val id = extras.getString(EXTRA_NOTIFICATION_CHANNEL_ID)
            val blocked = extras.getBoolean(EXTRA_BLOCKED_STATE)
            // Only these two channel ids are logged, and any other or missing id does nothing.
            when (id) {
                "DRAVADOR" -> Timber.e("USER HAS BLOCKED THE DEFAULT NOTIFICATION CHANNEL: %s", blocked)
                "PARTY_CHANNEL_ID" -> Timber.e("USER HAS BLOCKED THE PARTY NOTIFICATION CHANNEL: %s", blocked)
            }
        }
    }

    private fun handleNotificationCleared(intent: Intent) {
        val notificationInfo = intent.getBundleExtra("NOTIFICATION_BUNDLE")
        if (notificationInfo != null) {
            Timber.d("GOT DELETE PUSH INTENT")
            // When the bundle has no ID, the default of -1 applies, and such an intent is ignored
            // with nothing tracked or cleared.
            val msgID = notificationInfo.getInt("ID", DEFAULT_NOTIFICATION_ID)
            if (msgID != DEFAULT_NOTIFICATION_ID) {
                val notificationEventProperties = mostRecentPushNotifications.notificationEventProperties
                // IDs 0, 1 and 2 are reserved cases. Any other value, for example 57, is treated
                // as one deep-link message, tracked under its PUSH_MESSAGE_TYPE (or "all" if that
                // is absent) and removed by that id.
                when (msgID) {
                    0 ->                         //handle removal and tracking for custom event notifications
                        trackRemoval("ev", "local", notificationEventProperties)
                    1 -> {
                        //handle removal and tracking for all remote notifications
                        trackRemoval("all", "remote", notificationEventProperties)
                        // Unlike id 2, which clears only saved deep-link notifications, id 1
                        // clears all saved push notifications.
                        mostRecentPushNotifications.clearAllSavedPushNotifications()
                    }
                    2 -> {
                        //handle removal and tracking for all remote deep link notifications
                        trackRemoval("all", "remote", notificationEventProperties)
                        mostRecentPushNotifications.clearAllSavedDeepLinkPushNotifications()
                    }
                    else -> {
                        //handle removal and tracking for remote deep link notifications
                        val notificationType = notificationInfo.getString("PUSH_MESSAGE_TYPE", "all")
                        trackRemoval(notificationType, "remote", notificationEventProperties)
                        mostRecentPushNotifications.removeDeepLinkMessage(msgID)
                    }
                }
            }
        }
    }

    /**
     * The action is always "remove"; the feature and notification type together build the tracked
     * notification object.
     */
    private fun trackRemoval(feature: String, notificationType: String, properties: EventProperties<String, Any>) {
        eventTrackingManager.track("remove", Event.getNotificationObject(feature, notificationType), properties)
    }

    companion object {
        private const val DEFAULT_NOTIFICATION_ID = -1
    }
}
