/*
 * The signed-in user's settings (markets, viewing domains, sharing opt-ins, privacy), kept
 * across app starts and observed as a StateFlow.
 */
package com.dravador.local.data.store.session

import com.dravador.models.domains.Domain
import com.dravador.models.external.ExternalSettings
import com.dravador.models.markets.Market
import com.dravador.models.user.session.PinterestSettings
import com.dravador.models.user.session.TooltipSettings
import com.dravador.models.user.session.UserSettings
import kotlinx.coroutines.flow.StateFlow

/**
 * UserSessionStore extends this interface, so the session store's implementer also holds settings.
 */
interface UserSettingsStore {
    /**
     * As a StateFlow it always has a value, so reading it never waits for storage.
     */
    val userSettings: StateFlow<UserSettings>

    suspend fun updateExternalSettings(externalSettings: ExternalSettings)

    /**
     * Replaces the whole UserSettings value, whereas the other updates take a single field's
     * value.
     */
    suspend fun updateUserSettings(userSettings: UserSettings)

    suspend fun updatePinterestSettings(pinterestSettings: PinterestSettings)

    suspend fun updateSearchVisibility(searchVisibility: Boolean)

    suspend fun updateTwitterImplicitFlag(optIn: Boolean)

    suspend fun updateTumblrImplicitFlag(optIn: Boolean)

    suspend fun updateStoriesAutoShareSwitch(optIn: Boolean)

    suspend fun updateDataSaleBlocked(isDataSaleBlocked: Boolean)

    /**
     * Takes a Market; MarketsStore.ALL is the default market of a new user's settings, and global
     * and local markets have separate setters.
     */
    suspend fun updateGlobalMarket(market: Market)

    suspend fun updateLocalMarket(market: Market)

    /**
     * Domains come in a global and a local variant, like markets.
     */
    suspend fun updateGlobalViewingDomain(domain: Domain)

    suspend fun updateLocalViewingDomain(domain: Domain)

    /**
     * Takes a count as an Int, not a Boolean.
     */
    suspend fun updateMyDraftsCount(count: Int)

    /**
     * Takes the full list of featured payment method names in a single call.
     */
    suspend fun updateFeaturedPayments(featuredPaymentMethods: List<String>)

    suspend fun updateSwipeAnimationShown(isSwipeAnimationShown: Boolean)

    /**
     * Takes the domain TooltipSettings type, not the TooltipSettingsJson form used in storage.
     */
    suspend fun updateTooltipSettings(tooltipSettings: TooltipSettings)

    /**
     * Clears the settings.
     */
    suspend fun clearSettings()
}
