/*
 * The feature switch for rich push notifications (pictures in the notification), read from the
 * server's feature settings; on only where the android block says so.
 */
package com.dravador.data_model.models.inner_models

data class PushNotificationsRich(
    val android: Android?
) {
    fun isEnabled(): Boolean {
        return android?.enabled ?: false
    }
}
