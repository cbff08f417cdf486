/*
 * Decides whether each tooltip may be shown and publishes the result through tooltipData. Each
 * emission of the session or of the features refreshes the popup and logged-out block keys, then
 * re-checks every tooltip type; any key in blockSet hides the tooltip. Counts, dismissal and
 * last-seen time live in the session store's tooltip settings. Each write is launched on the
 * application scope and may be followed by another check once it returns, so a shown state is
 * published only after its impression is recorded.
 */
package com.dravador.application

import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.TooltipSettings
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.repository.parties.PartyRepository
import com.dravador.utils.FeatureManager
import com.dravador.utils.getExhaustive
import com.dravador.utils.time.isToday
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class TooltipManager(
    private val featureManager: FeatureManager,
    private val applicationScope: CoroutineScope,
    private val sessionStore: SessionStore,
    private val partyRepository: PartyRepository
) {
    /**
     * Starts with no type, so blockTooltip and releaseTooltip re-evaluate nothing until the first
     * eligibility check sets one.
     */
    private val _tooltipData = MutableStateFlow<TooltipData>(TooltipData(null, false))
    val tooltipData = _tooltipData.asStateFlow()

    // Keys currently preventing any tooltip from showing
    private val blockSet = mutableSetOf<String>()
    // Tooltips whose first impression of this session has been counted
    private val firstImpressionSet = mutableSetOf<TooltipType>()

    init {
        // Whenever the session or the features change, check each tooltip to see if it is allowed.
        // Each tooltip has its own segregated eligibility logic.
        combine(sessionStore.sessionInfo, featureManager.featuresFlow) { sessionInfo, features ->
            if (partyRepository.getCurrentParties(ZonedDateTime.now()).isNotEmpty()) {
                blockSet.add(POPUP_VISIBLE_KEY)
            } else {
                blockSet.remove(POPUP_VISIBLE_KEY)
            }

            // Any session that is not a UserSessionInfo counts as logged out and blocks tooltips.
            if (sessionInfo is UserSessionInfo) {
                blockSet.remove(LOGGED_OUT_KEY)
            } else {
                blockSet.add(LOGGED_OUT_KEY)
            }

            TooltipType.values().forEach {
                updateTooltipEligibility(it)
            }
        }.launchIn(applicationScope)
    }

    /**
     * Only the tooltip currently in tooltipData is re-checked; other types see the new key on
     * their next check.
     */
    fun blockTooltip(key: String) {
        blockSet.add(key)
        tooltipData.value.tooltipType?.let {
            updateTooltipEligibility(it)
        }
    }

    fun releaseTooltip(key: String) {
        blockSet.remove(key)
        tooltipData.value.tooltipType?.let {
            updateTooltipEligibility(it)
        }
    }

    /**
     * No eligibility check follows this write, so the published state is left as it is.
     */
    fun resetTooltip(tooltipType: TooltipType) {
        when(tooltipType) {
            TooltipType.SELL_BUTTON -> {
                updateTooltipSettings(
                    tooltipType = tooltipType,
                    tooltipSettings = tooltipSettings.copy(
                        sellTooltip = tooltipSettings.sellTooltip.copy(
                            isDismissed = false,
                            lifetimeImpressionsCount = 0,
                            dailyImpressionsCount = 0,
                            lastSeenTimestamp = null
                        )
                    )
                )
            }
        }.getExhaustive()
    }

    /**
     * Persists the dismissal, then re-checks eligibility once the write returns.
     */
    fun setDismissed(tooltipType: TooltipType) {
        when(tooltipType) {
            TooltipType.SELL_BUTTON -> {
                updateTooltipSettings(
                    tooltipType = tooltipType,
                    tooltipSettings = tooltipSettings.copy(
                        sellTooltip = tooltipSettings.sellTooltip.copy(
                            isDismissed = true
                        )
                    ),
                    shouldUpdateEligibility = true
                )
            }
        }.getExhaustive()
    }

    private fun updateTooltipEligibility(tooltipType: TooltipType) {
        when(tooltipType) {
            TooltipType.SELL_BUTTON -> {
                val sellButtonLimits = featureManager.getSellButtonTooltipLimits()
                val dailyLimit = sellButtonLimits?.dayDisplayLimit ?: 0
                val lifetimeLimit = sellButtonLimits?.lifetimeDisplayLimit ?: 0

                // Missing limits count as zero, and any zero limit turns the tooltip off: it is
                // published hidden and recorded impressions are wiped, so counting restarts if
                // limits return.
                if (dailyLimit == 0 || lifetimeLimit == 0) {
                    _tooltipData.value = TooltipData(tooltipType, false)
                    if (getLifetimeImpressionCount(tooltipType) != 0) {
                        resetTooltip(tooltipType)
                    }
                    return
                }

                val dailyImpressionCount = getDailyImpressionCount(tooltipType)
                val lifetimeImpressionCount = getLifetimeImpressionCount(tooltipType)
                // Dropped before shouldShow is computed, so implicit dismissal never blocks the
                // first check of a new day.
                if (isNewDay(tooltipType)) blockSet.remove(IMPLICITLY_DISMISSED_KEY)
                // A count equal to its limit still passes. Example: daily limit 2 and daily count
                // 2 at session start on the same day give shouldShow true; the count is raised to
                // 3, and the follow-up check publishes hidden because 3 exceeds 2.
                val shouldShow =
                    // Under limits
                    lifetimeImpressionCount <= lifetimeLimit
                        && dailyImpressionCount <= dailyLimit
                        // Not dismissed
                        && !getIsDismissed(tooltipType)
                        // Not blocked
                        && blockSet.isEmpty()

                if (shouldShow) {
                    // Neither counting branch publishes directly; the follow-up check after the
                    // write does. Example: last seen yesterday, lifetime count 4, limits 2 daily
                    // and 5 lifetime. handleNewDay writes daily 1 and lifetime 5, and the
                    // follow-up check, no longer a new day, publishes shown since 5 <= 5 and 1 <=
                    // 2.
                    if (isNewDay(tooltipType)) {
                        // If we're seeing the first impression of the new day, count that one
                        firstImpressionSet.add(tooltipType)
                        blockSet.remove(IMPLICITLY_DISMISSED_KEY)
                        handleNewDay(tooltipType)
                    } else {
                        // firstImpressionSet lives only in memory, so each manager instance counts
                        // one extra daily impression on its first same-day showing.
                        if (!firstImpressionSet.contains(tooltipType)) {
                            // First impression of this session on the same day, count it
                            firstImpressionSet.add(tooltipType)
                            incrementDailyImpressionCount(tooltipType)
                        } else {
                            // In all other cases, we do not want to modify the impressions
                            _tooltipData.value = TooltipData(tooltipType, shouldShow)
                        }
                    }
                } else {
                    _tooltipData.value = TooltipData(tooltipType, shouldShow)
                }
            }
        }.getExhaustive()
    }

    /**
     * A null timestamp, meaning never seen, counts as a new day.
     */
    private fun isNewDay(tooltipType: TooltipType): Boolean {
        val lastSeenTimestamp = getLastSeenTimestamp(tooltipType)
        return lastSeenTimestamp == null
                || !lastSeenTimestamp.isToday()
    }

    private fun getLastSeenTimestamp(tooltipType: TooltipType): ZonedDateTime? {
        return when(tooltipType) {
            TooltipType.SELL_BUTTON -> tooltipSettings.sellTooltip.lastSeenTimestamp
        }.getExhaustive()
    }

    /**
     * Also stamps lastSeen with now, which keeps isNewDay false for the rest of today; the
     * lifetime count is left unchanged.
     */
    private fun incrementDailyImpressionCount(tooltipType: TooltipType) {
        when(tooltipType) {
            TooltipType.SELL_BUTTON -> {
                val startingCount = getDailyImpressionCount(tooltipType)
                updateTooltipSettings(
                    tooltipType = tooltipType,
                    tooltipSettings = tooltipSettings.copy(
                        sellTooltip = tooltipSettings.sellTooltip.copy(
                            dailyImpressionsCount = startingCount + 1,
                            lastSeenTimestamp = ZonedDateTime.now()
                        )
                    ),
                    shouldUpdateEligibility = true
                )
            }
        }.getExhaustive()
    }

    private fun getLifetimeImpressionCount(tooltipType: TooltipType) = when (tooltipType) {
        TooltipType.SELL_BUTTON -> tooltipSettings.sellTooltip.lifetimeImpressionsCount
    }.getExhaustive()

    private fun getIsDismissed(tooltipType: TooltipType): Boolean {
        return when(tooltipType) {
            TooltipType.SELL_BUTTON -> tooltipSettings.sellTooltip.isDismissed
        }.getExhaustive()
    }

    private fun getDailyImpressionCount(tooltipType: TooltipType) = when (tooltipType) {
        TooltipType.SELL_BUTTON -> tooltipSettings.sellTooltip.dailyImpressionsCount
    }.getExhaustive()

    /**
     * Daily count restarts at 1 for this impression and the lifetime count rises by one, so the
     * lifetime count tallies days the tooltip was shown, not single impressions.
     */
    private fun handleNewDay(tooltipType: TooltipType) {
        val lifetimeImpressionCount = getLifetimeImpressionCount(tooltipType)
        val newLifetimeCount = lifetimeImpressionCount + 1
        when (tooltipType) {
            TooltipType.SELL_BUTTON -> {
                updateTooltipSettings(
                    tooltipType = tooltipType,
                    tooltipSettings = tooltipSettings.copy(
                        sellTooltip = tooltipSettings.sellTooltip.copy(
                            dailyImpressionsCount = 1,
                            lifetimeImpressionsCount = newLifetimeCount,
                            lastSeenTimestamp = ZonedDateTime.now()
                        )
                    ),
                    shouldUpdateEligibility = true
                )
            }
        }.getExhaustive()
    }

    private fun updateTooltipData(tooltipType: TooltipType) {
        when (tooltipType) {
            TooltipType.SELL_BUTTON -> updateTooltipEligibility(tooltipType)
        }.getExhaustive()
    }

    /**
     * The write runs in a coroutine, so this returns before the store changes, and getters read
     * right after a call may still see old settings. The requested check runs only after the write
     * returns.
     */
    private fun updateTooltipSettings(
        tooltipSettings: TooltipSettings,
        tooltipType: TooltipType,
        shouldUpdateEligibility: Boolean = false
    ) {
        applicationScope.launch {
            sessionStore.updateTooltipSettings(tooltipSettings)
            if (shouldUpdateEligibility) {
                updateTooltipData(tooltipType)
            }
        }
    }

    /**
     * Read fresh on each access, so every copy in this class starts from the store's current
     * settings rather than a cached snapshot.
     */
    private val tooltipSettings: TooltipSettings
        get() = sessionStore.userSettings.value.tooltipSettings

    /**
     * Keys for blockSet. The init block manages POPUP_VISIBLE_KEY and LOGGED_OUT_KEY, and the
     * eligibility check only removes IMPLICITLY_DISMISSED_KEY. Because blockSet is private, any
     * other key is added through blockTooltip.
     */
    companion object {
        const val DRAWER_OPEN_KEY = "drawer_open"
        const val POPUP_VISIBLE_KEY = "popup_visible"
        const val MARKET_SWITCH_KEY = "market_switch_key"
        const val LOGGED_OUT_KEY = "logged_out"
        const val IMPLICITLY_DISMISSED_KEY = "implicitly_dismissed"
    }
}
