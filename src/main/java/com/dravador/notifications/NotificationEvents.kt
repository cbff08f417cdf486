/*
 * Keeps notification details in two mutable lists, one for each NotificationEventType. Every read,
 * add and clear goes through getEventList, which picks the list by type. getEventTypeList hands
 * back that same list typed as read-only, so later adds and clears show through it.
 */
package com.dravador.notifications

data class NotificationEvents(private val parties: MutableList<NotificationDetails> = ArrayList(),
                              private val reminders: MutableList<NotificationDetails> = ArrayList()) {
    fun getEventTypeList(notificationEventType: NotificationEventType): List<NotificationDetails> {
        return getEventList(notificationEventType)
    }

    fun addNotificationDetail(notificationDetail: NotificationDetails, notificationEventType: NotificationEventType) {
        getEventList(notificationEventType).add(notificationDetail)
    }

    fun clearForNotificationEvents(notificationEventType: NotificationEventType) {
        getEventList(notificationEventType).clear()
    }

    private fun getEventList(type: NotificationEventType): MutableList<NotificationDetails> {
        // The when covers every enum value, so a new event type needs its own list here.
        return when (type) {
            NotificationEventType.PARTIES -> parties
            NotificationEventType.REMINDERS -> reminders
        }
    }
}
