/*
 * Answers whether the app may post notifications, to decide if a screen should first explain why
 * it needs the permission (before a show reminder, a closet alert).
 */
package com.dravador.utils.viewpager.indicator

import androidx.core.app.NotificationManagerCompat

class NotificationPermissionUtils(private val notificationManager: NotificationManagerCompat) {

    fun areNotificationsEnabled(): Boolean = notificationManager.areNotificationsEnabled()

    /** The reason screen is only worth showing while notifications are off. */
    fun shouldSkipPermsReasonScreen(): Boolean = areNotificationsEnabled()
}
