/*
 * Gathers old login data for five external networks into one ExternalConnectionDetails and saves
 * it through SessionStore as migration step 1. Each network keeps its data in its own
 * SharedPreferences file. migrate calls one private reader per network. A reader opens its file
 * and returns null when no external user id is stored. Otherwise it builds the network's model and
 * parses the stored expiry with ZonedDateTimeAdapter. The readers only read and share no state, so
 * the order in which migrate calls them does not matter.
 */
package com.dravador.local.data.store.migrator

import android.app.Application
import android.content.Context.MODE_PRIVATE
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter
import com.dravador.local.data.store.session.SessionStore
import com.dravador.local.data.store.utils.getStringOrDefault
import com.dravador.models.external.ExternalConnectionDetails
import com.dravador.models.external.FacebookInfo
import com.dravador.models.external.InstagramInfo
import com.dravador.models.external.PinterestInfo
import com.dravador.models.external.TumblrInfo
import com.dravador.models.external.TwitterInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import timber.log.Timber

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class ExternalConnectionPreferencesMigrator @Inject constructor(
  private val sessionStore: SessionStore,
  private val zonedDateTimeAdapter: ZonedDateTimeAdapter,
  private val application: Application,
  migratorStore: MigratorStore,
) : Migrator(migratorStore) {
  override val currentVersion: Int get() = 1
  override val persistedVersionKey: String get() = "externalConnectionPreferencesVersion"

  /**
   * Only target version 1 does work. For any other value nothing is read and the session store is
   * left as it was.
   */
  override suspend fun migrate(to: Int) {
    Timber.d("Running Migration ${this::class.java.name}")

    when (to) {
      1 -> {
        // A null from any reader means that network's file had no user id key. The null is passed
        // into the combined record rather than dropped.
        val facebookInfo = facebookInfo()
        val twitterInfo = twitterInfo()
        val tumblrInfo = tumblrInfo()
        val pinterestInfo = pinterestInfo()
        val instagramInfo = instagramInfo()

        val connectionDetails = ExternalConnectionDetails(
          facebookInfo = facebookInfo,
          twitterInfo = twitterInfo,
          tumblrInfo = tumblrInfo,
          pinterestInfo = pinterestInfo,
          instagramInfo = instagramInfo
        )

        // All five results are saved in one call, including the null ones.
        sessionStore.updateExternalConnection(connectionDetails)
      }
    }
  }

  /**
   * Returns a record only when the user id key exists. Names, id and token go through
   * getStringOrDefault with an empty default. The username uses plain getString, so it stays null
   * when absent.
   */
  private fun facebookInfo(): FacebookInfo? {
    val fbPrefs = application.getSharedPreferences(FB_PREFS, MODE_PRIVATE)

    var fbInfo: FacebookInfo? = null
    if (fbPrefs.contains(EXTERNAL_USER_ID)) {
      // runCatching catches any exception thrown while reading or parsing the expiry and turns it
      // into a null tokenExpiry. That way one bad date still yields a record instead of failing
      // the whole migration.
      val expiry = runCatching {
        zonedDateTimeAdapter.fromJson(
          requireNotNull(
            fbPrefs.getString(EXTERNAL_TOKEN_EXPIRY, ""),
          )
        )
      }
        .getOrNull()
      fbInfo = FacebookInfo(
        firstName = fbPrefs.getStringOrDefault(FIRST_NAME, ""),
        lastName = fbPrefs.getStringOrDefault(LAST_NAME, ""),
        externalUserId = fbPrefs.getStringOrDefault(EXTERNAL_USER_ID, ""),
        externalUserName = fbPrefs.getString(EXTERNAL_USERNAME, null),
        externalAccessToken = fbPrefs.getStringOrDefault(EXTERNAL_ACCESS_TOKEN, ""),
        externalTokenExpiry = expiry
      )
    }
    return fbInfo
  }

  /**
   * Works like facebookInfo but has no name fields. The username goes through getStringOrDefault
   * with an empty default instead of getString with null.
   */
  private fun twitterInfo(): TwitterInfo? {
    val twPrefs = application.getSharedPreferences(TWITTER_PREFS, MODE_PRIVATE)

    var twInfo: TwitterInfo? = null
    if (twPrefs.contains(EXTERNAL_USER_ID)) {
      val expiry = runCatching {
        zonedDateTimeAdapter.fromJson(twPrefs.getStringOrDefault(EXTERNAL_TOKEN_EXPIRY, ""))
      }
        .getOrNull()

      twInfo = TwitterInfo(
        externalUserId = twPrefs.getStringOrDefault(EXTERNAL_USER_ID, ""),
        externalUserName = twPrefs.getStringOrDefault(EXTERNAL_USERNAME, ""),
        externalAccessToken = twPrefs.getStringOrDefault(EXTERNAL_ACCESS_TOKEN, ""),
        externalTokenExpiry = expiry
      )
    }
    return twInfo
  }

  /**
   * Mirrors twitterInfo field for field, reading the tmPrefs file.
   */
  private fun tumblrInfo(): TumblrInfo? {
    val tmPrefs = application.getSharedPreferences(TUMBLR_PREFS, MODE_PRIVATE)

    var tmInfo: TumblrInfo? = null
    if (tmPrefs.contains(EXTERNAL_USER_ID)) {
      val expiry = runCatching {
        zonedDateTimeAdapter.fromJson(tmPrefs.getStringOrDefault(EXTERNAL_TOKEN_EXPIRY, ""))
      }
        .getOrNull()

      tmInfo = TumblrInfo(
        externalUserId = tmPrefs.getStringOrDefault(EXTERNAL_USER_ID, ""),
        externalUserName = tmPrefs.getStringOrDefault(EXTERNAL_USERNAME, ""),
        externalAccessToken = tmPrefs.getStringOrDefault(EXTERNAL_ACCESS_TOKEN, ""),
        externalTokenExpiry = expiry
      )
    }
    return tmInfo
  }

  /**
   * Mirrors twitterInfo against the igPrefs file. migrate calls it after pinterestInfo, which has
   * no effect because each reader touches only its own file.
   */
  private fun instagramInfo(): InstagramInfo? {
    val igPrefs = application.getSharedPreferences(INSTAGRAM_PREFS, MODE_PRIVATE)

    var igInfo: InstagramInfo? = null
    if (igPrefs.contains(EXTERNAL_USER_ID)) {
      val expiry = runCatching {
        zonedDateTimeAdapter.fromJson(igPrefs.getStringOrDefault(EXTERNAL_TOKEN_EXPIRY, ""))
      }
        .getOrNull()

      igInfo = InstagramInfo(
        externalUserId = igPrefs.getStringOrDefault(EXTERNAL_USER_ID, ""),
        externalUserName = igPrefs.getStringOrDefault(EXTERNAL_USERNAME, ""),
        externalAccessToken = igPrefs.getStringOrDefault(EXTERNAL_ACCESS_TOKEN, ""),
        externalTokenExpiry = expiry
      )
    }
    return igInfo
  }

  /**
   * Mirrors twitterInfo against the ptPrefs file.
   */
  private fun pinterestInfo(): PinterestInfo? {
    val ptPrefs = application.getSharedPreferences(PINTEREST_PREFS, MODE_PRIVATE)

    var ptInfo: PinterestInfo? = null
    if (ptPrefs.contains(EXTERNAL_USER_ID)) {
      val expiry = runCatching {
        zonedDateTimeAdapter.fromJson(ptPrefs.getStringOrDefault(EXTERNAL_TOKEN_EXPIRY, ""))
      }
        .getOrNull()

      ptInfo = PinterestInfo(
        externalUserId = ptPrefs.getStringOrDefault(EXTERNAL_USER_ID, ""),
        externalUserName = ptPrefs.getStringOrDefault(EXTERNAL_USERNAME, ""),
        externalAccessToken = ptPrefs.getStringOrDefault(EXTERNAL_ACCESS_TOKEN, ""),
        externalTokenExpiry = expiry
      )
    }
    return ptInfo
  }

  /**
   * Key names used inside each old file, followed by the old file names. The same key strings are
   * looked up in every network's file.
   */
  companion object {
    const val FIRST_NAME = "first_name"
    const val LAST_NAME = "last_name"
    const val EXTERNAL_USER_ID = "ext_user_id"
    const val EXTERNAL_USERNAME = "ext_username"
    const val EXTERNAL_ACCESS_TOKEN = "ext_access_token"
    const val EXTERNAL_TOKEN_EXPIRY = "ext_token_expr"
    const val USER_FRIEND_PERMISSION = "user_friends_permission"
    const val PUBLIC_PROFILE_PERMISSION = "public_profile_permission"
    const val EMAIL_PERMISSION = "email_permission"
    const val USER_PREFS = "userPrefs"
    const val FB_PREFS = "fbPrefs"
    const val TWITTER_PREFS = "twPrefs"
    const val TUMBLR_PREFS = "tmPrefs"
    const val INSTAGRAM_PREFS = "igPrefs"
    const val PINTEREST_PREFS = "ptPrefs"
  }
}
