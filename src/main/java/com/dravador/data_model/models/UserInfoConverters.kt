/*
 * Converts server-side user info into the newer session, external and markets models, and maps
 * some of those models back to the older meta_data and Location types. Each function is a
 * standalone extension with no shared state; only toSettings reads outside data, the domain list
 * held by the DomainsStore it is given. Nested sections that are null stay null through safe
 * calls, while several missing strings and lists become empty values.
 */
package com.dravador.data_model.models

import com.dravador.local.data.store.adapters.common.toZoneDateTime
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.models.domains.getDomain
import com.dravador.models.external.ExternalConnectionDetails
import com.dravador.models.external.FacebookInfo
import com.dravador.models.external.InstagramInfo
import com.dravador.models.external.PinterestInfo
import com.dravador.models.external.TumblrInfo
import com.dravador.models.external.TwitterInfo
import com.dravador.models.user.LocationInfo
import com.dravador.data.models.Location
import com.dravador.models.user.session.PinterestBoard
import com.dravador.models.user.session.UserSettings
import com.dravador.user.UserInfoDetails
import com.dravador.data.models.toNew
import com.dravador.utils.meta_data.Market
import com.dravador.utils.meta_data.PinterestSettings

/**
 * A provider whose info is absent gives a null field instead of an empty info object.
 */
fun UserInfoDetails.toExternalConnectionDetails(): ExternalConnectionDetails {
  return ExternalConnectionDetails(
    facebookInfo = fbInfo?.toFacebookInfo(),
    twitterInfo = twitterInfo?.toTwitterInfo(),
    tumblrInfo = tumblrInfo?.toTumblrInfo(),
    pinterestInfo = pnInfo?.toPinterestInfo(),
    instagramInfo = ig_info?.toInstagramInfo()
  )
}

/**
 * If default_exp_obj is null, the global market falls back to MarketsStore.ALL. The viewing domain
 * is whatever getDomain returns for homeDomain from the store's current domain list.
 */
fun UserInfoDetails.Settings.toSettings(
  homeDomain: String,
  domainsStore: DomainsStore,
): UserSettings {
  // Only the flags, Pinterest settings, experience and domain come from the server settings.
  // The drafts count and featured payment methods always start from fixed defaults.
  return UserSettings(
    isDataSaleBlocked = isDataSaleBlocked,
    searchVisibility = search_visibility,
    twitterImplicitShareEnabled = twitter_implicit_share_enabled,
    tumblrImplicitShareEnabled = tumblr_implicit_share_enabled,
    pinterestSettings = pins?.toNew(),
    globalMarket = default_exp_obj?.toNew() ?: MarketsStore.ALL,
    globalViewingDomain = domainsStore.domains.getDomain(homeDomain),
    myDraftsCount = 0,
    featuredPaymentMethods = emptyList(),
  )
}

/**
 * A null self or others board stays null in the result.
 */
fun com.dravador.models.user.session.PinterestSettings.toOld() : com.dravador.utils.meta_data.PinterestSettings {
  return com.dravador.utils.meta_data.PinterestSettings(
    selfBoard?.toOld(),
    othersBoard?.toOld()
  )
}

/**
 * These arguments are positional, so their order must match the meta_data PinterestBoard
 * constructor. A null imageUrl becomes an empty string.
 */
fun PinterestBoard.toOld() : com.dravador.utils.meta_data.PinterestBoard {
  return com.dravador.utils.meta_data.PinterestBoard(
    boardId, name, imageUrl ?: "", enabled
  )
}

fun LocationInfo.toOld(): Location {
  // Inside apply, an unqualified name such as city would mean the Location's own property, so
  // this@toOld is needed to read the LocationInfo values.
  return Location().apply {
    city = this@toOld.city
    city_state_id = this@toOld.cityStateId
    zip = this@toOld.zip
    state = this@toOld.state
  }
}

/**
 * Null short names and icon URLs become "", and null depts or supportedDomains become empty lists.
 * So toNew followed by toOld gives back empty values where the original held nulls.
 */
fun Market.toNew(): com.dravador.models.markets.Market {
  val market = this
  return com.dravador.models.markets.Market(
    id=market.id,
    enabled=market.isEnabled,
    displayName=market.displayName,
    loadingName=market.loadingName,
    shortDisplayName=market.shortDisplayName.orEmpty(),
    imgUrlSmall = market.smallIconUrl.orEmpty(),
    imgUrlLarge = market.iconUrl.orEmpty(),
    departments = market.depts ?: emptyList(),
    isAuthorized = market.isMarketAuthorized,
    supportedDomains = market.supportedDomains ?: emptyList()
  )
}

/**
 * These arguments are positional, so their order must match the meta_data Market constructor.
 */
fun com.dravador.models.markets.Market.toOld(): Market{
  val market = this
  return Market(
    market.id,
    market.enabled,
    market.displayName,
    market.loadingName,
    market.shortDisplayName,
    market.imgUrlSmall,
    market.imgUrlLarge,
    market.departments,
    market.isAuthorized,
    market.supportedDomains
  )
}
