package com.dravador.controllers

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.gson.Gson
import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.LocalReminder
import com.dravador.data_model.models.PartyEvent
import com.dravador.data_model.models.Reminder
import com.dravador.data_model.models.ReminderList
import com.dravador.data_model.models.getFutureLocalReminders
import com.dravador.data_model.models.getFutureReminders
import com.dravador.db.parties.model.Party
import com.dravador.db.timestamps.model.TimeStamp
import com.dravador.notifications.LocalAlert
import com.dravador.notifications.NotificationEventType
import com.dravador.notifications.PMFiredNotifications
import com.dravador.notifications.PMNotificationListener
import com.dravador.notifications.PMNotificationManager
import com.dravador.repository.parties.PartyRepository
import com.dravador.repository.timestamps.TimeStampRepository
import com.dravador.repository.user.UserRepository
import com.dravador.utils.DateUtils

import java.lang.ref.WeakReference
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * The third parameter is typed Nothing?, so null is the only value it can ever hold: callers may
 * omit it or pass null, and any other argument fails to compile. The application and user
 * repository are kept as private properties for the life of each instance.
 */
class LocalNotificationController(
    private val application: PMApplication,
    private val userRepository: UserRepository,
    private val partyMessageRepositoryPlaceholder: Nothing? = null
)
