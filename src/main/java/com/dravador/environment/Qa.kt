/*
 * Takes the same constructor as Production, where every parameter overrides an Environment
 * setting, but switches both fixed flags on. Callers choose this behaviour by which subclass they
 * build, not by any argument.
 */
package com.dravador.environment

import java.time.Duration

/**
 * Each parameter overrides an Environment member, so the list must stay in step with Environment
 * and with Production.
 */
class Qa(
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
): Environment() {

  /**
   * Set to true, the opposite of Production, and fixed for every Qa instance.
   */
  override val canThrowCrashDialog = true

  /**
   * Also true, whatever arguments the constructor receives.
   */
  override val webDebugging: Boolean = true

}
