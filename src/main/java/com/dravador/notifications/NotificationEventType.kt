/*
 * Picks which of the two lists in NotificationEvents a call uses.
 */
package com.dravador.notifications

enum class NotificationEventType {
    PARTIES, REMINDERS
}
