/*
 * One in-app notification: required message and deeplink, optional image, type and title.
 */
package com.dravador.notifications.channel

data class InAppNotificationModel(
    val imageUrl: String?,
    val message: String,
    val deeplink: String,
    val type: String?,
    val title: String?,
)
