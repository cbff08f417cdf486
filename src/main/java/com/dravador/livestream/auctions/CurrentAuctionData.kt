/*
 * Keeps one observable snapshot of a live auction's countdown and bid, rebuilt from repeated
 * update calls. Each update first records a new local bid, then acts by auction state. For ACTIVE
 * it starts or restarts an Android CountDownTimer that publishes a fresh AuctionData every second;
 * for COMPLETED it finalizes the snapshot. The fields localCurrentBid, currentEndTime,
 * countDownTimer and timerEndJob are shared between update and the timer callbacks, and every
 * emission goes through _auctionData. The constructor blocks until the home domain and warning
 * threshold are loaded, so they are ready before the first update, and cleanupCurrentAuctionData
 * returns everything to the initial empty state.
 */
package com.dravador.livestream.auctions

import android.os.CountDownTimer
import android.os.Parcelable
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.data.models.nested.AuctionsFS
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.livestream.auction.AuctionState
import com.dravador.models.livestream.auction.Bidder
import com.dravador.resources.R
import com.dravador.utils.asWholeNumber
import com.dravador.utils.getDifferenceInMillis
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

class CurrentAuctionData(
    private val sessionStore: SessionStore,
    internal val scope: CoroutineScope,
    private val auctionsFS: AuctionsFS?
) {

    /**
     * INACTIVE is used before the first tick, ACTIVE while ticks arrive, and ENDED once the
     * countdown reaches zero or the auction completes.
     */
    enum class TimerState { INACTIVE, ACTIVE, ENDED }

    /**
     * Separates a starting price from a highest bid while both expose the same amount; the
     * variants are Parcelable so they can be passed in a Bundle.
     */
    sealed interface CurrentBid : Parcelable {
        val amount: Money

        @Parcelize
        data class StartingBid(override val amount: Money) : CurrentBid

        @Parcelize
        data class HighestBid(override val amount: Money) : CurrentBid

    }

    /**
     * timerValue and timerColor stay null until the first tick, and are cleared again when an
     * auction completes with a bidder; showPlus is true on at most one tick after the end time is
     * extended.
     */
    data class AuctionData(
        val auctionId: String?,
        val timerValue: Format?,
        val timerColor: Int?,
        val highestBidFormat: Format?,
        val currentBid: CurrentBid,
        val auctionState: AuctionState,
        val timerState: TimerState,
        val showPlus: Boolean
    )

    /**
     * Stays null until an update carries a new non-null bid or reports COMPLETED; setTimerValue
     * leaves a null snapshot unchanged.
     */
    private val _auctionData: MutableStateFlow<AuctionData?> = MutableStateFlow(null)
    val auctionData: StateFlow<AuctionData?> = _auctionData.asStateFlow()

    /**
     * The end time the running timer counts toward; it is null whenever no timer runs, so the next
     * ACTIVE update with a future time starts a new one.
     */
    private var currentEndTime: ZonedDateTime? = null
    /**
     * The most recently accepted bid; ticks and the COMPLETED path read it through checkNotNull
     * and throw IllegalStateException if no bid was ever stored.
     */
    internal var localCurrentBid: CurrentBid? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * A delayed job that marks the timer ENDED; every update cancels it so a stale ENDED cannot
     * overwrite newer state.
     */
    internal var timerEndJob: Job? = null

    internal lateinit var homeDomain: Domain
        private set

    /**
     * Number of seconds at or below which the countdown turns red; it falls back to 10 when the
     * config or its interval is missing.
     */
    internal var auctionWarningTime = DEFAULT_AUCTION_WARNING_TIME_SECONDS
        private set

    init {
        // runBlocking holds the constructing thread until the session user is read, so homeDomain
        // is set before any amount is formatted.
        runBlocking {
            homeDomain = sessionStore.loggedInUser().homeDomain
            val auctionsFS = auctionsFS?.getAuctionFsData(domain = homeDomain)
            auctionWarningTime =
                auctionsFS?.intervalToExtendAuction ?: DEFAULT_AUCTION_WARNING_TIME_SECONDS
        }

    }

    @Suppress("LongMethod")
    fun update(
        auctionId: String,
        localCurrentBid: CurrentBid?,
        timeToEnd: ZonedDateTime,
        auctionState: AuctionState,
        bidder: Bidder?
    ) {
        // A bid is applied only when it is non-null and differs from the stored one. If a snapshot
        // exists that is not ENDED, nothing is emitted here, and the next tick picks up the bid
        // from the field.
        if (localCurrentBid != null && localCurrentBid != this.localCurrentBid) {
            val currentValue = _auctionData.value
            // The first snapshot has no timer values yet and is INACTIVE until a tick arrives.
            if (currentValue == null) {
                _auctionData.update                {
                    AuctionData(
                        auctionId = auctionId,
                        timerValue = null,
                        timerColor = null,
                        highestBidFormat = StringOnly(
                            value =
                            localCurrentBid.amount.asWholeNumber(
                                domain = homeDomain
                            )
                        ),
                        currentBid = localCurrentBid,
                        auctionState = auctionState,
                        timerState = TimerState.INACTIVE,
                        showPlus = false
                    )
                }
            } else if (currentValue.timerState == TimerState.ENDED) {
                // Once ended, no ticks remain to publish a new bid, so it is pushed directly while
                // the timer fields are kept.
                _auctionData.update {
                    currentValue.copy(
                        highestBidFormat = StringOnly(
                            value =
                            localCurrentBid.amount.asWholeNumber(
                                domain = homeDomain
                            )
                        ),
                        currentBid = localCurrentBid,
                        auctionState = auctionState
                    )
                }
            }
            // The bid is stored even when nothing was emitted, because ticks and COMPLETED read it
            // from this field.
            this.localCurrentBid = localCurrentBid
        }
        // Cancels a pending ENDED update, for example when the end time is extended during the
        // one-second delay after finish.
        timerEndJob?.cancel()

        when (auctionState) {
            AuctionState.ACTIVE -> {
                // An unchanged end time leaves the running timer alone.
                if (timeToEnd != currentEndTime) {
                    if (timeToEnd.isAfter(ZonedDateTime.now())) {
                        // True only when an earlier end time is being replaced, as in an
                        // extension, and false on the first start.
                        var endTimeChanged = if (currentEndTime != null) true else false
                        if (countDownTimer != null) {
                            // killTimer clears currentEndTime, which is why the new end time is
                            // assigned afterwards.
                            killTimer()
                        }
                        currentEndTime = timeToEnd
                        val millis = timeToEnd.getDifferenceInMillis()
                        // The timer is created with the milliseconds from now until timeToEnd and
                        // ticks every second.
                        countDownTimer = object : CountDownTimer(millis, COUNTDOWN_TICKER_INTERVAL) {
                            override fun onTick(milliSeconds: Long) {
                                // Both values are totals, for example 125400 ms gives 125 s and 2
                                // min, shown as 2 and 5. Minutes wrap at 60, so 3700000 ms shows 1
                                // minute.
                                val seconds = TimeUnit.MILLISECONDS.toSeconds(milliSeconds)
                                val minutes = TimeUnit.MILLISECONDS.toMinutes(milliSeconds)
                                val value = StringResArgs(
                                    R.string.minute_second_format,
                                    *arrayOf(minutes % 60,
                                    seconds % 60)
                                )

                                // Compares total seconds with the threshold; with the default of
                                // 10, 11 seconds is green and 10 is red.
                                val color = if (seconds > auctionWarningTime) {
                                    R.color.light_green
                                } else {
                                    R.color.red
                                }

                                _auctionData.update { it ->
                                    // Only the first tick after an end time change can show the plus
                                    val showPlus = endTimeChanged && !(it?.showPlus ?: true)
                                    if (endTimeChanged)
                                        endTimeChanged = false
                                    val bid = checkNotNull(this@CurrentAuctionData.localCurrentBid)
                                    AuctionData(
                                        auctionId = auctionId,
                                        timerValue = value,
                                        timerColor = color,
                                        highestBidFormat = StringOnly(
                                            value =
                                            bid.amount.asWholeNumber(
                                                domain = homeDomain
                                            )
                                        ),
                                        currentBid = bid,
                                        auctionState = auctionState,
                                        timerState = TimerState.ACTIVE,
                                        showPlus = showPlus
                                    )
                                }
                            }

                            // After the final tick the timer is cleared, then one second later
                            // 0:00 in red is published as ENDED.
                            override fun onFinish() {
                                killTimer()
                                // The job runs on the main dispatcher in the supplied scope and is
                                // stored so the next update can cancel it.
                                timerEndJob = scope.launch(Dispatchers.Main) {
                                    delay(TIMER_ENDED_STATE_UPDATION_DELAY_MS)
                                    this@CurrentAuctionData.setTimerValue(
                                        timerValue = StringResArgs(
                                            R.string.minute_second_format,
                                            *arrayOf(0,
                                            0)
                                        ),
                                        timerColor = R.color.red,
                                        timerState = TimerState.ENDED
                                    )
                                }
                            }
                        }
                        countDownTimer?.start()
                    } else {
                        // The end time has already passed, so the snapshot is marked ended at
                        // once. currentEndTime is not stored, so repeated updates with that time
                        // repeat this branch.
                        killTimer()
                        setTimerValue(
                            timerValue = StringResArgs(R.string.minute_second_format, *arrayOf(0, 0)),
                            timerColor = R.color.red,
                            timerState = TimerState.ENDED
                        )
                    }
                }
            }

            // Completion stops any timer whatever end time was passed.
            AuctionState.COMPLETED -> {
                killTimer()
                _auctionData.update { it ->
                    val (color, value) = if (bidder != null) {
                        null to null
                    } else {
                        R.color.red to
                            StringResArgs(R.string.minute_second_format, *arrayOf(0, 0))
                    }
                    if (it != null) {
                        val bid = this.localCurrentBid ?: it.currentBid
                        it.copy(
                            timerValue = value,
                            timerColor = color,
                            highestBidFormat = StringOnly(
                                value =
                                bid.amount.asWholeNumber(
                                    domain = homeDomain
                                )
                            ),
                            currentBid = bid,
                            auctionState = auctionState,
                            timerState = TimerState.ENDED
                        )
                    } else {
                        // Without an earlier snapshot a stored bid is required to build one.
                        val bid = checkNotNull(this.localCurrentBid)
                        AuctionData(
                            auctionId = auctionId,
                            timerValue = value,
                            timerColor = color,
                            highestBidFormat = StringOnly(
                                value =
                                bid.amount.asWholeNumber(
                                    domain = homeDomain
                                )
                            ),
                            currentBid = bid,
                            auctionState = auctionState,
                            timerState = TimerState.ENDED,
                            showPlus = false
                        )
                    }
                }
            }
            else -> {
            }
        }
    }


    /**
     * Replaces only the three timer fields and keeps the bid and auction state.
     */
    internal fun setTimerValue(
        timerValue: Format,
        timerColor: Int?,
        timerState: TimerState
    ) {
        _auctionData.update { currentAuctionData ->
            currentAuctionData?.copy(
                timerValue = timerValue,
                timerColor = timerColor,
                timerState = timerState
            )
        }
    }


    /**
     * Clearing currentEndTime means the next ACTIVE update restarts the timer even if its end time
     * is the same.
     */
    internal fun killTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        currentEndTime = null
    }


    /**
     * After this, the next update with any non-null bid builds a fresh INACTIVE snapshot.
     */
    fun cleanupCurrentAuctionData() {
        killTimer()
        localCurrentBid = null
        _auctionData.value = null
    }

    internal companion object {
        /**
         * The tick interval and the delay before ENDED are in milliseconds, and the warning
         * default is in seconds.
         */
        private const val COUNTDOWN_TICKER_INTERVAL = 1000L
        private const val DEFAULT_AUCTION_WARNING_TIME_SECONDS = 10
        private const val TIMER_ENDED_STATE_UPDATION_DELAY_MS = 1000L
    }
}
