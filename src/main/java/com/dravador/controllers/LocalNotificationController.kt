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
import java.math.BigDecimal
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
) : PMNotificationListener {

    private val shadowComponent get() = application.applicationShadowComponent

    /** Party alerts stay off while a new user signs up; the feed turns them back on. */
    @Volatile
    private var partyAlertsEnabled = true

    init {
        // PartiesSubscriber tells of parties on the server newer than the stored ones
        PMNotificationManager.getNotificationManager().registerForEvent(NEW_EVENTS_ON_SERVER, this)
    }

    override fun handleNotification(intent: Intent) {
        if (intent.action == NEW_EVENTS_ON_SERVER) updateParties()
    }

    /**
     * Replaces the stored parties with the user's parties on the server (each with its event JSON,
     * as the party links and pages read it) and stamps the update.
     */
    fun updateParties() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val parties = userRepository.getEventsAndReminders().events.map { event ->
                    val start = ZonedDateTime.parse(event.startTime, DateTimeFormatter.ISO_DATE_TIME)
                    Party(
                        event.id, event.status, event.name, BigDecimal.valueOf(event.duration),
                        if (event.isReminderEnabled) "local" else "", start, start.plusSeconds(event.duration),
                        Gson().toJson(event)
                    )
                }
                shadowComponent.partyRepository.updateAllParties(parties)
                shadowComponent.timeStampRepository.insertOrUpdate(TimeStamp(PARTIES_UPDATE_DTM, Date()))
            } catch (e: Exception) {
                Timber.w(e, "Parties could not be updated")
            }
        }
    }

    fun enablePartyAlerts() {
        partyAlertsEnabled = true
    }

    fun disablePartyAlerts() {
        partyAlertsEnabled = false
    }

    /**
     * True when the parties stored on this device were last updated before [date], or never:
     * the user state summary then reports event invites newer than the local ones.
     */
    suspend fun lastUpdatedBefore(date: Date): Boolean {
        val updatedAt = shadowComponent.timeStampRepository.getTimeStamp(PARTIES_UPDATE_DTM)?.lastUpdateDtm
        return updatedAt == null || updatedAt.before(date)
    }

    /**
     * Offers the stored party that is running now with a join alert on the foreground activity,
     * unless party alerts are off. Nothing shows when no party is running.
     */
    fun firePartyAlert() {
        if (!partyAlertsEnabled) return
        CoroutineScope(Dispatchers.Main).launch {
            val party = try {
                withContext(Dispatchers.IO) {
                    shadowComponent.partyRepository.getCurrentParties(ZonedDateTime.now()).firstOrNull()
                }
            } catch (e: Exception) {
                Timber.w(e, "Current parties could not be read")
                null
            } ?: return@launch
            if (partyAlertsEnabled) {
                LocalAlert.showPartyAlert(Bundle().apply {
                    putString("ID", party.id)
                    putString("PARTY_TITLE", party.name)
                })
            }
        }
    }

    companion object {
        /** Time-stamp tag of the last time the stored parties were refreshed from the server. */
        const val PARTIES_UPDATE_DTM = "PARTIES_UPDATE_DTM"

        private const val NEW_EVENTS_ON_SERVER = "com.dravador.intents.NEW_EVENTS_ON_SERVER"
    }
}
