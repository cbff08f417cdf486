/*
 * Converts the server's external services answer (ExternalConnections, the Gson model) to the
 * session store's ExternalConnectionsWrapper: each connected service's info and the sharing
 * settings with the Pinterest boards. Moved here from UserInfoConverters, which uses them too.
 */
package com.dravador.data_model.models

import com.dravador.local.data.store.adapters.common.toZoneDateTime
import com.dravador.models.external.ExternalConnectionDetails
import com.dravador.models.external.ExternalConnectionsWrapper
import com.dravador.models.external.ExternalSettings
import com.dravador.models.external.FacebookInfo
import com.dravador.models.external.InstagramInfo
import com.dravador.models.external.PinterestInfo
import com.dravador.models.external.TumblrInfo
import com.dravador.models.external.TwitterInfo
import com.dravador.models.user.session.PinterestBoard
import com.dravador.utils.meta_data.PinterestSettings

/**
 * The server's external services answer in the session store's shape. A service that is not
 * connected stays null, and a missing settings block reads as every flag off.
 */
fun ExternalConnections.toWrapper(): ExternalConnectionsWrapper {
  val details = data
  return ExternalConnectionsWrapper(
    data = ExternalConnectionDetails(
      facebookInfo = details?.fb_info?.toFacebookInfo(),
      twitterInfo = details?.tw_info?.toTwitterInfo(),
      tumblrInfo = details?.tm_info?.toTumblrInfo(),
      pinterestInfo = details?.pn_info?.toPinterestInfo(),
      instagramInfo = details?.ig_info?.toInstagramInfo()
    ),
    settings = ExternalSettings(
      searchVisibility = settings?.search_visibility ?: false,
      twitterImplicitShareEnabled = settings?.twitter_implicit_share_enabled ?: false,
      tumblrImplicitShareEnabled = settings?.tumblr_implicit_share_enabled ?: false,
      storiesAutoShareOptedIn = settings?.storiesAutoShareOptedIn ?: false,
      pinterestSettings = settings?.pins?.toNew()
    )
  )
}

fun PinterestSettings.toNew() : com.dravador.models.user.session.PinterestSettings{
  return com.dravador.models.user.session.PinterestSettings(
    selfBoard = this.selfBoard?.toNew(),
    othersBoard = this.othersBoard?.toNew()
  )
}

fun com.dravador.utils.meta_data.PinterestBoard.toNew(): PinterestBoard {
  return PinterestBoard(
    boardId=boardId,name=name,enabled=enabled,imageUrl=imageUrl
  )

}

/**
 * Only the ext_* fields come from the source. First and last name are not taken from it.
 */
fun ExternalServiceInfo.toFacebookInfo(): FacebookInfo {
  return FacebookInfo(
    firstName = null,
    lastName = null,
    externalUserId = ext_user_id ?: "",
    externalUserName = ext_username,
    externalAccessToken = ext_access_token,
    externalTokenExpiry = kotlin.runCatching {
      // A malformed expiry string gives a null expiration date here instead of failing the whole
      // conversion. The other services below do the same.
      ext_token_expr?.toZoneDateTime()
    }.getOrNull()
  )
}

fun ExternalServiceInfo.toTwitterInfo(): TwitterInfo {
  return TwitterInfo(
    externalUserId = ext_user_id ?: "",
    externalUserName = ext_username,
    externalAccessToken = ext_access_token,
    externalTokenExpiry = runCatching {
      ext_token_expr?.toZoneDateTime()
    }.getOrNull()
  )
}

fun ExternalServiceInfo.toTumblrInfo(): TumblrInfo {
  return TumblrInfo(
    externalUserId = ext_user_id ?: "",
    externalUserName = ext_username ?: "",
    externalAccessToken = ext_access_token,
    externalTokenExpiry = runCatching {
      ext_token_expr?.toZoneDateTime()
    }.getOrNull()
  )
}

fun ExternalServiceInfo.toInstagramInfo(): InstagramInfo {
  return InstagramInfo(
    externalUserId = ext_user_id ?: "",
    externalUserName = ext_username ?: "",
    externalAccessToken = ext_access_token,
    externalTokenExpiry = runCatching {
      ext_token_expr?.toZoneDateTime()
    }.getOrNull()
  )
}

fun ExternalServiceInfo.toPinterestInfo(): PinterestInfo {
  return PinterestInfo(
    externalUserId = ext_user_id ?: "",
    externalUserName = ext_username ?: "",
    externalAccessToken = ext_access_token,
    externalTokenExpiry = kotlin.runCatching {
      ext_token_expr?.toZoneDateTime()
    }.getOrNull()
  )
}
