/*
 * Keeps only the reminders whose parsed time is later than now.
 */
@file:JvmName("ReminderListKt")

package com.dravador.data_model.models

import com.dravador.utils.DateUtils
import java.util.Date

fun ReminderList.getFutureReminders(): List<Reminder> {
    val now = Date()
    // Unparseable times are dropped, as are times exactly equal to now.
    return eventAndRemindersList.reminders.filter{DateUtils.getDateFromString(it.time)?.after(now)?:false}
}

fun ReminderList.getFutureLocalReminders(): List<LocalReminder> {
    val now = Date()
    // A null local reminder list gives an empty list.
    return eventAndRemindersList.localReminders?.filter{DateUtils.getDateFromString(it.concatenatedTime())?.after(now)?:false}?: listOf()
}
