/*
 * Wraps an EventAndRemindersList, which future-reminder extension functions filter.
 */
package com.dravador.data_model.models

data class ReminderList(val eventAndRemindersList: EventAndRemindersList)
