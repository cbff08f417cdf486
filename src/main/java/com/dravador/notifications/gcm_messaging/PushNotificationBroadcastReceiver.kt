/*
 * Receives notification broadcasts and passes each intent to the NotificationInteractionHandler
 * held by the application component. The application context must be a PMApplication, and a null
 * context or intent is ignored.
 */
package com.dravador.notifications.gcm_messaging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dravador.application.PMApplication

class PushNotificationBroadcastReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val applicationComponent = context?.let { (it.applicationContext as PMApplication).applicationComponent }
        if (intent != null && applicationComponent != null) {
            applicationComponent.notificationInteractionHandler.handleNotificationIntent(intent)
        }
    }
}
