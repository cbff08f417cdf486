/*
 * Converts user session data between two model families: the older data.meta and data.models
 * classes and the newer models package types. Pinterest settings, boards, locations and markets
 * convert in both directions. The user info payload converts one way into external connections and
 * settings. Nested objects go through their matching converter, and null is passed along through
 * safe calls. Missing strings and lists become empty ones, and expiry values that fail to parse
 * become null.
 */
package com.dravador.data.models

import com.dravador.utils.meta_data.Market
import com.dravador.data.meta.PinterestSettings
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
import com.dravador.models.user.session.PinterestBoard
import com.dravador.models.user.session.UserSettings
import com.dravador.user.UserInfoDetails
import com.dravador.data_model.models.ExternalServiceInfo

/**
 * Each service is converted only when present, so an unlinked service stays null in the result.
 */
fun UserInfoDetails.toExternalConnectionDetails(): ExternalConnectionDetails
{
    return ExternalConnectionDetails(
        facebookInfo = fb_info?.toFacebookInfo(),
        twitterInfo = tw_info?.toTwitterInfo(),
        tumblrInfo = tm_info?.toTumblrInfo(),
        pinterestInfo = pn_v2_info?.toPinterestInfo(),
        instagramInfo = ig_info?.toInstagramInfo()
    )
}
/**
 * The viewing domain comes from looking up homeDomain in domainsStore.domains. The older payload
 * holds no drafts count or featured payment methods, so those start at zero and empty. A null
 * default_exp_obj falls back to MarketsStore.ALL.
 */
fun UserInfoDetails.Settings.toSettings(homeDomain:String, domainsStore: DomainsStore): UserSettings
{
    return UserSettings(
        isDataSaleBlocked = isDataSaleBlocked,
        searchVisibility = search_visibility,
        twitterImplicitShareEnabled = twitter_implicit_share_enabled,
        tumblrImplicitShareEnabled = tumblr_implicit_share_enabled,
        pinterestSettings = pins?.toNew(),
        globalMarket = this.default_exp_obj?.toNew() ?: MarketsStore.ALL,
        globalViewingDomain = domainsStore.domains.getDomain(homeDomain),
        myDraftsCount = 0,
        featuredPaymentMethods = emptyList()
    )
}

fun PinterestSettings.toNew(): com.dravador.models.user.session.PinterestSettings
{
    return com.dravador.models.user.session.PinterestSettings(
        selfBoard?.toNew(),
        othersBoard?.toNew()
    )
}

/**
 * Mirrors the conversion above, and a null board stays null in either direction.
 */
fun com.dravador.models.user.session.PinterestSettings.toOld(): PinterestSettings
{
    return PinterestSettings(
        selfBoard?.toOld(),
        othersBoard?.toOld()
    )
}

/**
 * A null imageUrl becomes an empty string, so a board converted to the new form and back loses the
 * difference between null and empty.
 */
fun PinterestBoard.toOld(): com.dravador.data.meta.PinterestBoard
{
    return com.dravador.data.meta.PinterestBoard(
        boardId,
        name,
        imageUrl ?:"",
        enabled = enabled
    )
}
/**
 * The arguments are positional, and here enabled comes before imageUrl, unlike the named enabled
 * in the reverse converter.
 */
fun com.dravador.data.meta.PinterestBoard.toNew(): PinterestBoard
{
    return PinterestBoard(
        boardId,
        name,
        enabled ,
        imageUrl
    )
}

/**
 * The older payload holds no first or last name, so both stay null, and a null ext_user_id becomes
 * an empty string. runCatching turns any exception from parsing the expiry into null.
 */
fun ExternalServiceInfo.toFacebookInfo(): FacebookInfo
{
    return FacebookInfo(
        firstName = null,
        lastName = null,
        externalUserId = ext_user_id ?:"",
        externalUserName = ext_username,
        externalAccessToken = ext_access_token,
        externalTokenExpiry = runCatching { ext_token_expr?.toZoneDateTime() }.getOrNull()
    )
}

fun ExternalServiceInfo.toTwitterInfo(): TwitterInfo
{
    return TwitterInfo(
        externalUserId = ext_user_id ?:"",
        externalUserName = ext_username,
        externalAccessToken = ext_access_token,
        externalTokenExpiry = runCatching { ext_token_expr?.toZoneDateTime() }.getOrNull()

    )
}

/**
 * For this and the next two services, a null external user id or user name becomes an empty
 * string.
 */
fun ExternalServiceInfo.toTumblrInfo(): TumblrInfo
{
    return TumblrInfo(
        externalUserId = ext_user_id ?:"",
        externalUserName = ext_username ?: "",
        externalAccessToken = ext_access_token,
        externalTokenExpiry = runCatching { ext_token_expr?.toZoneDateTime() }.getOrNull()
        )
}

fun ExternalServiceInfo.toInstagramInfo(): InstagramInfo
{
    return InstagramInfo(
        externalUserId = ext_user_id ?:"",
        externalUserName = ext_username ?: "",
        externalAccessToken = ext_access_token,
        externalTokenExpiry = runCatching { ext_token_expr?.toZoneDateTime() }.getOrNull()
    )
}

fun ExternalServiceInfo.toPinterestInfo(): PinterestInfo
{
    return PinterestInfo(
        externalUserId = ext_user_id ?:"",
        externalUserName = ext_username ?: "",
        externalAccessToken = ext_access_token,
        externalTokenExpiry = runCatching { ext_token_expr?.toZoneDateTime() }.getOrNull()
    )
}

fun LocationInfo.toOld(): Location
{
  // Fills a freshly built Location through its mutable properties, copying the four fields one by
  // one.
  return Location().also {
      it.city = city
      it.city_state_id =  cityStateId
      it.zip = zip
      it.state = state
  }
}

/**
 * Declared on a nullable receiver, so it can be called directly on a null Location and then
 * returns null.
 */
fun Location?.toNew(): LocationInfo?
{
    if(this != null)
    {
        return LocationInfo(
            city = this.city,
            state = this.state,
            zip = this.zip,
            cityStateId = this.city_state_id
        )
    }
    return null
}
/**
 * Null short names, icon URLs, departments and supported domains become empty values.
 */
fun Market.toNew(): com.dravador.models.markets.Market
{
    return com.dravador.models.markets.Market(
        id = id,
        enabled = isEnabled ,
        displayName = displayName,
        loadingName = loadingName,
        shortDisplayName = shortDisplayName ?: "",
        imgUrlSmall = smallIconUrl ?:"",
        imgUrlLarge = iconUrl ?: "",
        departments = this.depts ?: emptyList(),
        isAuthorized = isMarketAuthorized,
        supportedDomains = this.supportedDomains ?: emptyList()

    )
}

/**
 * Values pass through unchanged, so empty defaults set by toNew stay after a round trip.
 */
fun com.dravador.models.markets.Market.toOld(): Market
{
    // Market is a Java class, so its arguments go by position: id, enabled, display name,
    // loading name, short name, small and large icon URLs, departments, authorized, domains.
    return Market(
        id,
        enabled,
        displayName,
        loadingName,
        shortDisplayName,
        imgUrlSmall,
        imgUrlLarge,
        this.departments,
        isAuthorized,
        supportedDomains
    )
}
