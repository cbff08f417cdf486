/*
 * Converts the user's settings to and from their stored JSON: Pinterest settings and the global
 * market go through their own adapters, and the viewing domain is kept by name and looked up in the
 * domains store on the way back. The local market and domain start equal to the global ones.
 * Tooltip settings go through their own adapter; stored settings without them get the defaults.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.json.UserSettingsJson
import com.dravador.local.data.store.json.markets.MarketAdapter
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.models.domains.getDomain
import com.dravador.models.user.session.TooltipSettings
import com.dravador.models.user.session.UserSettings
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class UserSettingsAdapter @Inject constructor(
    private val pinterestSettingsAdapter: PinterestSettingsAdapter,
    private val marketAdapter: MarketAdapter,
    private val domainsStore: DomainsStore,
    private val tooltipSettingsAdapter: TooltipSettingsAdapter,
) : JsonAdapterMarker {

    /**
     * A missing market means every market; a missing viewing domain fails the read as a missing
     * property does in the generated adapters.
     */
    @FromJson
    fun fromJson(json: UserSettingsJson): UserSettings =
        UserSettings(
            isDataSaleBlocked = json.isDataSaleBlocked,
            searchVisibility = json.searchVisibility,
            twitterImplicitShareEnabled = json.twitterImplicitShareEnabled,
            tumblrImplicitShareEnabled = json.tumblrImplicitShareEnabled,
            pinterestSettings = json.pinterestSettings?.let { pinterestSettingsAdapter.fromJson(it) },
            globalMarket = json.globalMarketJson?.let { marketAdapter.fromJson(it) } ?: MarketsStore.ALL,
            globalViewingDomain = domainsStore.domains.getDomain(
                json.globalViewingDomain ?: throw JsonDataException("Required value 'global_viewing_domain' missing"),
            ),
            myDraftsCount = json.myDraftsCount,
            featuredPaymentMethods = json.featuredPaymentMethods,
            isSwipeAnimationShown = json.isSwipeAnimationShown,
            tooltipSettings = json.tooltipSettings?.let { tooltipSettingsAdapter.fromJson(it) }
                ?: TooltipSettings.DEFAULT_TOOLTIP_SETTINGS,
        )

    @ToJson
    fun toJson(settings: UserSettings): UserSettingsJson =
        UserSettingsJson(
            isDataSaleBlocked = settings.isDataSaleBlocked,
            searchVisibility = settings.searchVisibility,
            twitterImplicitShareEnabled = settings.twitterImplicitShareEnabled,
            tumblrImplicitShareEnabled = settings.tumblrImplicitShareEnabled,
            pinterestSettings = settings.pinterestSettings?.let { pinterestSettingsAdapter.toJson(it) },
            globalMarketJson = marketAdapter.toJson(settings.globalMarket),
            globalViewingDomain = settings.globalViewingDomain.name,
            myDraftsCount = settings.myDraftsCount,
            featuredPaymentMethods = settings.featuredPaymentMethods,
            isSwipeAnimationShown = settings.isSwipeAnimationShown,
            tooltipSettings = tooltipSettingsAdapter.toJson(settings.tooltipSettings),
        )
}
