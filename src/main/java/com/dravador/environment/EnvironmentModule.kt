/*
 * Builds the app's one Environment. Which one (qa, rc or production; qa by default) and every
 * value in it are settings: Java system properties named "dravador.env.<setting>", so that a run
 * or a test points the app at the server of its choice. The server root comes from
 * "dravador.env.server", else from the developer server address saved through the set-IP dialog,
 * else from this machine's backend replacement on its default port. The keys of outside services
 * have no value unless they are set, but for the live shows' app id, which has the one that the
 * video and chat stand-ins (stubs/sdk) serve, as the server address has the backend replacement's.
 */
package com.dravador.environment

import android.app.Application
import android.content.Context
import android.util.Log
import com.dravador.config.EnvConfig
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import dagger.Module
import dagger.Provides
import java.time.Duration

@Module
class EnvironmentModule {

    @Provides
    @SingleIn(AppComponent::class)
    fun environment(application: Application): Environment {
        val name = setting("name", "qa").lowercase()
        val isQa = name != "production" && name != "rc"
        val server = setting(
            "server",
            application.getSharedPreferences(DEV_SETTINGS_PREFS, Context.MODE_PRIVATE)
                .getString(DEV_IP_KEY, null) ?: DEFAULT_SERVER
        ).trimEnd('/')
        val web = setting("web", server).trimEnd('/')
        EnvConfig.WEB_SERVER_NAME = web
        val baseUrls = BaseUrls(api = server, upload = setting("upload", server).trimEnd('/'), web = web)
        val args = Settings(
            displayName = name,
            baseUrls = baseUrls,
            statusUrl = setting("statusUrl", "$web/status"),
            deepLinkScheme = setting("deepLinkScheme", "dravador"),
            redirectUrl = setting("redirectUrl", "$web/oauth/redirect"),
            oAuthRedirectUrlFormat = setting("oAuthRedirectUrlFormat", "$web/oauth/%s/redirect"),
            roomDatabaseName = setting("roomDatabaseName", "dravador_$name.db"),
            logLevel = if (isQa) Log.DEBUG else Log.WARN,
            googleWalletEnvironment = if (isQa) WALLET_ENVIRONMENT_TEST else WALLET_ENVIRONMENT_PRODUCTION
        )
        return when (name) {
            "production" -> with(args) {
                Production(displayName, baseUrls, statusUrl, deepLinkScheme, redirectUrl, oAuthRedirectUrlFormat,
                    key("appCenterId"), key("googleSignUpKey"), siftConfig(), tumblrConfig(), twitterConfig(),
                    instagramConfig(), pinterestConfig(), key("appsFlyerDevKey"), key("googleApiKey"),
                    AffirmConfig(key("affirmKey")), FCM_TOKEN_SYNC, USER_STATE_SUMMARY, EVENT_TRACKING, SHOP_REFRESH,
                    roomDatabaseName, emptyMap(), logLevel, googleWalletEnvironment, setting("chatAppId", DEFAULT_CHAT_APP_ID),
                    key("roktIdUs"), key("roktIdCa"))
            }
            "rc" -> with(args) {
                ReleaseCandidate(displayName, baseUrls, statusUrl, deepLinkScheme, redirectUrl, oAuthRedirectUrlFormat,
                    key("appCenterId"), key("googleSignUpKey"), siftConfig(), tumblrConfig(), twitterConfig(),
                    instagramConfig(), pinterestConfig(), key("appsFlyerDevKey"), key("googleApiKey"),
                    AffirmConfig(key("affirmKey")), FCM_TOKEN_SYNC, USER_STATE_SUMMARY, EVENT_TRACKING, SHOP_REFRESH,
                    roomDatabaseName, emptyMap(), logLevel, googleWalletEnvironment, setting("chatAppId", DEFAULT_CHAT_APP_ID),
                    key("roktIdUs"), key("roktIdCa"))
            }
            else -> with(args) {
                Qa(displayName, baseUrls, statusUrl, deepLinkScheme, redirectUrl, oAuthRedirectUrlFormat,
                    key("appCenterId"), key("googleSignUpKey"), siftConfig(), tumblrConfig(), twitterConfig(),
                    instagramConfig(), pinterestConfig(), key("appsFlyerDevKey"), key("googleApiKey"),
                    AffirmConfig(key("affirmKey")), FCM_TOKEN_SYNC, USER_STATE_SUMMARY, EVENT_TRACKING, SHOP_REFRESH,
                    roomDatabaseName, emptyMap(), logLevel, googleWalletEnvironment, setting("chatAppId", DEFAULT_CHAT_APP_ID),
                    key("roktIdUs"), key("roktIdCa"))
            }
        }
    }

    /** The values that are worked out from the server root and the environment's name. */
    private class Settings(
        val displayName: String,
        val baseUrls: BaseUrls,
        val statusUrl: String,
        val deepLinkScheme: String,
        val redirectUrl: String,
        val oAuthRedirectUrlFormat: String,
        val roomDatabaseName: String,
        val logLevel: Int,
        val googleWalletEnvironment: Int
    )

    private fun setting(name: String, default: String): String =
        System.getProperty("dravador.env.$name")?.takeIf { it.isNotBlank() } ?: default

    private fun key(name: String): String = setting(name, "")

    private fun siftConfig() = SiftConfig(key("siftAccountId"), key("siftBeaconKey"))

    private fun tumblrConfig() = TumblrConfig(key("tumblrKey"), key("tumblrSecret"),
        key("tumblrRequestUrl"), key("tumblrAccessTokenUrl"), key("tumblrAuthorizeUrl"))

    private fun twitterConfig() = TwitterConfig(key("twitterKey"), key("twitterSecret"),
        key("twitterRequestUrl"), key("twitterAccessTokenUrl"), key("twitterAuthorizeUrl"))

    private fun instagramConfig() = InstagramConfig(key("instagramClientId"), key("instagramBaseUrl"))

    private fun pinterestConfig() = PinterestConfig(key("pinterestClientId"), key("pinterestBaseUrl"))

    companion object {
        /** Where the developer server address of the set-IP dialog is kept (PMApplicationSession.setDevIP). */
        const val DEV_SETTINGS_PREFS = "dev_settings"
        const val DEV_IP_KEY = "dev_ip"

        /** The backend replacement (stubs/server) on this machine, on its default port. */
        private const val DEFAULT_SERVER = "http://localhost:8080"

        /** The live shows' video and chat app id, which the stand-ins of stubs/sdk take. */
        private const val DEFAULT_CHAT_APP_ID = "dravador-shows"

        // The values of Google Pay's WalletConstants.ENVIRONMENT_TEST and ENVIRONMENT_PRODUCTION.
        private const val WALLET_ENVIRONMENT_TEST = 3
        private const val WALLET_ENVIRONMENT_PRODUCTION = 1

        private val FCM_TOKEN_SYNC: Duration = Duration.ofDays(1)
        private val USER_STATE_SUMMARY: Duration = Duration.ofMinutes(5)
        private val EVENT_TRACKING: Duration = Duration.ofSeconds(30)
        private val SHOP_REFRESH: Duration = Duration.ofMinutes(30)
    }
}
