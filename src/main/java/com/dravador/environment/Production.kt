/*
 * Holds a complete set of Environment settings, all passed in through the constructor as
 * overriding read-only properties. It also fixes the two debugging flags to off. A Production
 * therefore differs from a Qa only in the arguments it is given and in those two flags.
 */
package com.dravador.environment

import java.time.Duration

/**
 * Each parameter overrides an Environment member. Renaming or retyping one therefore needs the
 * same change in Environment.
 */
class Production(
  override val displayName: String,
  override val baseUrls: BaseUrls,
  override val statusUrl: String,
  override val deepLinkScheme: String,
  override val redirectUrl: String,
  override val oAuthRedirectUrlFormat: String,
  override val appCenterId: String,
  override val googleSignUpKey: String,
  override val siftConfig: SiftConfig,
  override val tumblrConfig: TumblrConfig,
  override val twitterConfig: TwitterConfig,
  override val instagramConfig: InstagramConfig,
  override val pinterestConfig: PinterestConfig,
  override val appsFlyerDevKey: String,
  override val googleApiKey: String,
  override val affirm: AffirmConfig,
  override val fcmTokenSyncInterval: Duration,
  override val userStateSummaryInterval: Duration,
  override val eventTrackingInterval: Duration,
  override val shopAutoRefreshDuration: Duration,
  override val roomDatabaseName: String,
  override val phoneBypassPrefix: Map<String, String>,
  override val logLevel: Int,
  override val googleWalletEnvironment: Int,
  override val chatAppId: String,
  override val roktId_us: String,
  override val roktId_ca: String
  ) : Environment() {

  /**
   * Written as a constant rather than taken as a parameter, so no instance of this class can turn
   * it on. Its Boolean type is inferred.
   */
  override val canThrowCrashDialog = false

  /**
   * Likewise fixed to false for every Production instance.
   */
  override val webDebugging: Boolean = false

}
