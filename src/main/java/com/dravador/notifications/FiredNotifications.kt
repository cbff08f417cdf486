/*
 * The notifications this app has put in the system tray. Cancelling them clears every one still
 * showing, as when a party's alerts are no longer current.
 */
package com.dravador.notifications

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import javax.inject.Inject

@SingleIn(AppComponent::class)
class FiredNotifications @Inject constructor(
    private val application: Application
) {
    fun cancelAll() {
        NotificationManagerCompat.from(application).cancelAll()
    }
}
