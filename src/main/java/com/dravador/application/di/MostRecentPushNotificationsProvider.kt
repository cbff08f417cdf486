/*
 * Supplies NMostRecentPushNotifications as a no-argument function, and each invocation forwards to
 * NMostRecentPushNotifications.GetMostRecentPushNotificaions() while the object itself stores
 * nothing.
 */
package com.dravador.application.di

import com.dravador.utils.NMostRecentPushNotifications

internal object MostRecentPushNotificationsProvider: () -> NMostRecentPushNotifications {
    override fun invoke(): NMostRecentPushNotifications {
        return NMostRecentPushNotifications.GetMostRecentPushNotificaions()
    }
}
