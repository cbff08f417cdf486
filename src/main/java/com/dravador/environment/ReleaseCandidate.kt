/*
 * The release candidate environment: every setting comes in through the constructor, as for
 * Production, and like Production it keeps the crash dialog and web debugging off. Payment and
 * tracking code treat it as a live environment.
 */
package com.dravador.environment

import java.time.Duration

class ReleaseCandidate(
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

  override val canThrowCrashDialog = false

  override val webDebugging: Boolean = false

}
