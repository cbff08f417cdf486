/*
 * The settings that differ between the app's server environments: base URLs, deep link scheme,
 * the keys of outside services, sync and refresh intervals, the database name and the log level.
 * Production, ReleaseCandidate and Qa override every member; EnvironmentModule builds the one the
 * app uses.
 */
package com.dravador.environment

import java.time.Duration

abstract class Environment {
    abstract val displayName: String
    abstract val baseUrls: BaseUrls
    abstract val statusUrl: String
    abstract val deepLinkScheme: String
    abstract val redirectUrl: String
    abstract val oAuthRedirectUrlFormat: String
    abstract val appCenterId: String
    abstract val googleSignUpKey: String
    abstract val siftConfig: SiftConfig
    abstract val tumblrConfig: TumblrConfig
    abstract val twitterConfig: TwitterConfig
    abstract val instagramConfig: InstagramConfig
    abstract val pinterestConfig: PinterestConfig
    abstract val appsFlyerDevKey: String
    abstract val googleApiKey: String
    abstract val affirm: AffirmConfig
    abstract val fcmTokenSyncInterval: Duration
    abstract val userStateSummaryInterval: Duration
    abstract val eventTrackingInterval: Duration
    abstract val shopAutoRefreshDuration: Duration
    abstract val roomDatabaseName: String
    abstract val phoneBypassPrefix: Map<String, String>
    abstract val logLevel: Int
    abstract val googleWalletEnvironment: Int
    abstract val chatAppId: String
    abstract val roktId_us: String
    abstract val roktId_ca: String

    /** Whether an uncaught error may show the crash dialog instead of ending the app. */
    abstract val canThrowCrashDialog: Boolean

    /** Whether web views of the app may be inspected. */
    abstract val webDebugging: Boolean

    /** The pause between two user state summary fetches, in milliseconds. */
    fun getUserStateSummaryTiming(): Long = userStateSummaryInterval.toMillis()
}
