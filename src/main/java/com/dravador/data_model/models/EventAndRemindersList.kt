/*
 * Holds a list's events and reminders, with Gson reading the optional local reminders from the
 * "local_events" key.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class EventAndRemindersList(
    val events: List<PartyEvent>,
    val reminders: List<Reminder>,

    @SerializedName("local_events")
    val localReminders: List<LocalReminder>?
)
