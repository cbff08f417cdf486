/*
 * Keeps the user's settings in a StateFlow backed by one JSON entry in the cache store's
 * preferences. At construction the flow is seeded by parsing the stored JSON with Moshi, or with
 * the built-in defaults when reading fails. Most update methods copy the current value
 * with one field changed and pass it to updateUserSettings, which rewrites the preferences and
 * then reloads the flow from what was written. The local market and local viewing domain setters
 * only replace the flow's value and write nothing at that call.
 */
package com.dravador.local.data.store.session.impl

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.local.data.store.session.UserSettingsStore
import com.dravador.local.data.store.stores.CacheStore
import com.dravador.models.domains.Domain
import com.dravador.models.domains.getDomain
import com.dravador.models.external.ExternalSettings
import com.dravador.models.markets.Market
import com.dravador.models.user.session.PinterestSettings
import com.dravador.models.user.session.TooltipSettings
import com.dravador.models.user.session.UserSettings
import com.squareup.anvil.annotations.ContributesBinding

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
internal class UserSettingsStoreImpl @Inject constructor(
    private val cacheStore: CacheStore,
    domainsStore: DomainsStore,
    defaultDomain: String,
) : UserSettingsStore {

    companion object {
        const val VERSION = 1
    }


    /**
     * Fallback and reset value. Its globalViewingDomain is looked up from domainsStore once, at
     * construction, so clearSettings reuses that same domain.
     */
    private val default: UserSettings = UserSettings(
        isDataSaleBlocked = false,
        searchVisibility = false,
        twitterImplicitShareEnabled = false,
        tumblrImplicitShareEnabled = false,
        pinterestSettings = null,
        globalMarket = MarketsStore.ALL,
        globalViewingDomain = domainsStore.domains.getDomain(defaultDomain),
        myDraftsCount = 0,
        featuredPaymentMethods = emptyList(),
        isSwipeAnimationShown = false,
    )

    override val userSettings: StateFlow<UserSettings>
    private val _userSettings: MutableStateFlow<UserSettings>

    /**
     * An empty, null, malformed or outdated cache selects the default.
     */
    init {
        _userSettings = MutableStateFlow<UserSettings>(
            try {
                val jsonString = requireNotNull(cacheStore.preferences.getString(cacheStore.cacheMetaData.cacheKey, ""))
                val jsonAdapter = cacheStore.moshi.adapter(UserSettings::class.java)
                checkNotNull(jsonAdapter.fromJson(jsonString))
            } catch (e: Exception) {
                // Nothing usable cached yet, or it can't be read: start from the defaults
                default
            },
        )
        userSettings = _userSettings.asStateFlow()
    }

    /**
     * Reads the private mutable value and overwrites only the five sharing and visibility fields
     * from externalSettings, keeping every other field.
     */
    override suspend fun updateExternalSettings(externalSettings: ExternalSettings) = updateUserSettings(
        _userSettings.value.copy(
            searchVisibility = externalSettings.searchVisibility,
            twitterImplicitShareEnabled = externalSettings.twitterImplicitShareEnabled,
            tumblrImplicitShareEnabled = externalSettings.tumblrImplicitShareEnabled,
            storiesAutoShareOptedIn = externalSettings.storiesAutoShareOptedIn,
            pinterestSettings = externalSettings.pinterestSettings,
        ),
    )

    override suspend fun updateUserSettings(userSettings: UserSettings) {
        val jsonAdapter = cacheStore.moshi.adapter(UserSettings::class.java)
        val jsonString = jsonAdapter.toJson(userSettings)
        val editor = cacheStore.preferences.edit()
        // clear drops every other key in this preferences file, so after apply the file holds only
        // the JSON under cacheKey and the version integer 1.
        editor.clear()
        editor.putString(cacheStore.cacheMetaData.cacheKey, jsonString)
        editor.putInt("version", VERSION)
        // apply writes to disk in the background but updates the in-memory preferences at once,
        // which is why the re-read below already sees the new JSON.
        editor.apply()

        // Re-read what was just stored
        _userSettings.value = run {
            val jsonString = requireNotNull(cacheStore.preferences.getString(cacheStore.cacheMetaData.cacheKey, ""))
            val jsonAdapter = cacheStore.moshi.adapter(UserSettings::class.java)
            checkNotNull(jsonAdapter.fromJson(jsonString))
        }
    }

    /**
     * Each setter copies the value current at call time. Two concurrent setters can therefore
     * start from the same snapshot, and the later write wins.
     */
    override suspend fun updatePinterestSettings(pinterestSettings: PinterestSettings) {
        updateUserSettings(
            userSettings
                .value
                .copy(pinterestSettings = pinterestSettings),
        )
    }

    override suspend fun updateSearchVisibility(searchVisibility: Boolean) {
        updateUserSettings(userSettings.value.copy(searchVisibility = searchVisibility))
    }

    override suspend fun updateTwitterImplicitFlag(optIn: Boolean) {
        updateUserSettings(userSettings.value.copy(twitterImplicitShareEnabled = optIn))
    }

    override suspend fun updateTumblrImplicitFlag(optIn: Boolean) {
        updateUserSettings(userSettings.value.copy(tumblrImplicitShareEnabled = optIn))
    }

    override suspend fun updateStoriesAutoShareSwitch(optIn: Boolean) {
        updateUserSettings(userSettings.value.copy(storiesAutoShareOptedIn = optIn))
    }

    override suspend fun updateDataSaleBlocked(isDataSaleBlocked: Boolean) {
        updateUserSettings(userSettings.value.copy(isDataSaleBlocked = isDataSaleBlocked))
    }

    override suspend fun updateGlobalMarket(market: Market) {
        updateUserSettings(userSettings.value.copy(globalMarket = market))
    }

    /**
     * Changes only the in-memory flow; the preferences are not touched by this call.
     */
    override suspend fun updateLocalMarket(market: Market) {
        _userSettings.value = userSettings.value.copy(localMarket = market)
    }

    override suspend fun updateGlobalViewingDomain(domain: Domain) {
        updateUserSettings(userSettings.value.copy(globalViewingDomain = domain))
    }

    override suspend fun updateLocalViewingDomain(domain: Domain) {
        // Like updateLocalMarket, this replaces the flow's value without calling
        // updateUserSettings.
        _userSettings.value = userSettings.value.copy(localViewingDomain = domain)
    }

    override suspend fun updateMyDraftsCount(count: Int) {
        updateUserSettings(userSettings.value.copy(myDraftsCount = count))
    }

    override suspend fun updateFeaturedPayments(featuredPaymentMethods: List<String>) {
        updateUserSettings(userSettings.value.copy(featuredPaymentMethods = featuredPaymentMethods))
    }

    override suspend fun updateSwipeAnimationShown(isSwipeAnimationShown: Boolean) {
        updateUserSettings(userSettings.value.copy(isSwipeAnimationShown = isSwipeAnimationShown))
    }

    override suspend fun updateTooltipSettings(tooltipSettings: TooltipSettings) {
        updateUserSettings(userSettings.value.copy(tooltipSettings = tooltipSettings))
    }

    /**
     * Writes the default through updateUserSettings, so the reset is persisted and the flow is
     * reloaded from it.
     */
    override suspend fun clearSettings() {
        updateUserSettings(default)
    }
}
