/*
 * Pairs a notification type code, which defaults to zero, with an id.
 */
package com.dravador.notifications

data class NotificationDetails constructor(val type: Int = 0, val id: Int)
