/*
 * Polls the user repository for a full user state summary on a repeating timer and publishes the
 * result as a shared stream of states. The timer, the logged-in user id and a run gate are
 * combined, and each combined value either starts a fetch or, when the gate is closed or no user
 * is logged in, does nothing. No fetch happens until the app-start notification registered here
 * opens the gate.
 */
package com.dravador.controllers.summary

import android.content.Intent
import com.dravador.application.initializers.Initializer
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.models.user.summary.UserStateSummary
import com.dravador.notifications.PMNotificationListener
import com.dravador.notifications.PMNotificationManager
import com.dravador.repository.v2.user.UserRepository
import com.dravador.utils.FeatureManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class)
class UserStateSummaryScheduler(
    private val userRepository: UserRepository,
    environment: Environment,
    appScope: CoroutineScope,
    sessionStore: SessionStore,
    featureManager: FeatureManager,
    notificationManger: PMNotificationManager

) : PMNotificationListener, Initializer {

    private val allowRun: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Replay of one gives new collectors the latest state, and the extra slot with DROP_OLDEST
     * lets emit return without suspending, so a slow collector may miss intermediate states.
     */
    private val _mutableSummaryState: MutableSharedFlow<UserStateSummaryState> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, BufferOverflow.DROP_OLDEST)
    val summaryState: SharedFlow<UserStateSummaryState> = _mutableSummaryState.asSharedFlow()
    /**
     * Starts on the first subscriber and stays active in the app scope; with no replay, a
     * collector that joins after a Data emission waits for the next successful fetch.
     */
    val summaryStateData: SharedFlow<UserStateSummary> = _mutableSummaryState.filterIsInstance<UserStateSummaryState.Data>().map {
        it.data
    }.shareIn(appScope, started = SharingStarted.Lazily)

    /**
     * Emits once at once and then once per environment interval, so the first fetch does not wait
     * a full period.
     */
    private val ticker = flow {
        while (true) {
            emit(true)
            delay(environment.getUserStateSummaryTiming())
        }
    }

    // Only logged-in user sessions carry an id; anything else maps to null
    private val loggedInUserId: Flow<String?> = sessionStore.sessionInfo.map {
        (it as? UserSessionInfo)?.id
    }.distinctUntilChanged()

    init {
        notificationManger.registerForEvent("com.dravador.intents.APP_STARTED", this)
        // combine emits only after all three inputs have emitted, and each tick re-emits even when
        // the user and gate are unchanged, which repeats the fetch; a logged-out session gives a
        // null id, so nothing is fetched.
        combine(ticker, loggedInUserId, allowRun) { _, userId, isAllowed ->
            Timber.i("Running with $isAllowed")
            if (isAllowed) userId else null
        }.mapLatest {
            if (it != null) {
                try {
                    _mutableSummaryState.emit(UserStateSummaryState.Loading)
                    val summary = userRepository.getUserStateSummary(it, true, true, true, true, true, true,
                        true, true, true, true, true, true, true, true, true, true, true)
                    _mutableSummaryState.emit(UserStateSummaryState.Data(summary))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "User state summary failure")
                    _mutableSummaryState.emit(UserStateSummaryState.Error)
                }
            }
        }.launchIn(appScope)
    }

    /**
     * Only the APP_STARTED action is acted on, and the gate is never closed again here.
     */
    override fun handleNotification(intent: Intent?) {
        val action = intent?.action
        when (action) {
            "com.dravador.intents.APP_STARTED" -> {
                allowRun.value = true
            }
        }
    }
}
