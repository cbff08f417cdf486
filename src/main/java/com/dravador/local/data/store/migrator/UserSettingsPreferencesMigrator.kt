/*
 * Copies user settings out of legacy SharedPreferences files into UserSessionStore as numbered
 * steps up to currentVersion 3, under the Migrator base. Each migrate call handles one target
 * step. Step 1 builds a whole UserSettings from userPrefs, settingsPrefs and stored Pinterest
 * JSON. Steps 2 and 3 start from userSessionStore.userSettings.value and copy selected fields in,
 * so each keeps whatever earlier steps stored.
 */
package com.dravador.local.data.store.migrator

import android.app.Application
import android.content.Context
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.session.MarketsStore
import com.dravador.local.data.store.session.UserSessionStore
import com.dravador.local.data.store.utils.getStringOrDefault
import com.dravador.models.domains.getDomain
import com.dravador.models.markets.Market
import com.dravador.models.user.session.PinterestSettings
import com.dravador.models.user.session.UserSettings
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

@LocalDataScope
class UserSettingsPreferencesMigrator @Inject constructor(
    private val userSessionStore: UserSessionStore,
    private val domainsStore: DomainsStore,
    private val domainMoshi: Moshi,
    private val marketsMoshi: Moshi,
    private val application: Application,
    migratorStore: MigratorStore,
) : Migrator(migratorStore) {

    /**
     * Any value of to other than 1, 2 or 3 matches no branch and changes nothing.
     */
    @Suppress("DEPRECATION")
    override suspend fun migrate(to: Int) {
        Timber.d("Running Migration ${javaClass.name}")
        val userPrefs = application.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE)
        val settingsPrefs =
            application.getSharedPreferences(USER_SETTINGS_PREFS, Context.MODE_PRIVATE)
        when (to) {
            1 -> {
                // Parse failures reported as IOException leave pinterestSettings null, so the step
                // still writes the other settings.
                val pinterestSettings: PinterestSettings? = try {
                    val pinterestPrefs =
                        application.getSharedPreferences(PINTEREST_PREFS, Context.MODE_PRIVATE)

                    val adapter = domainMoshi.adapter(PinterestSettings::class.java)
                    adapter.fromJson(pinterestPrefs.getStringOrDefault(PINS, ""))
                } catch (e: IOException) {
                    null
                }
                // Flags missing from the legacy files default to false. Market, domain, drafts
                // count and payment methods get defaults here, which steps 2 and 3 later replace.
                val settings = UserSettings(
                    isDataSaleBlocked = userPrefs.getBoolean(DATA_SALE_BLOCKED, false),
                    searchVisibility = userPrefs.getBoolean(SEARCH_VISIBILITY, false),
                    twitterImplicitShareEnabled = settingsPrefs.getBoolean(
                        TWITTER_IMPLICIT_SHARE_ENABLED,
                        false
                    ),
                    tumblrImplicitShareEnabled = settingsPrefs.getBoolean(
                        TUMBLR_IMPLICIT_SHARE_ENABLED,
                        false
                    ),
                    storiesAutoShareOptedIn = settingsPrefs.getBoolean(
                        STORIES_MENTION_AUTO,
                        false
                    ),
                    pinterestSettings = pinterestSettings,
                    globalMarket = MarketsStore.ALL,
                    globalViewingDomain = domainsStore.domains.getDomain("us"),
                    myDraftsCount = 0,
                    featuredPaymentMethods = emptyList(),
                )
                // Replaces the stored settings wholesale, dropping any fields set before this
                // step.
                userSessionStore.updateUserSettings(settings)
            }
            2 -> {
                val adapter = marketsMoshi.adapter(Market::class.java)
                // Null when no market was ever stored, which selects MarketsStore.ALL below.
                val marketsPref = userPrefs.getString(GLOBAL_MARKET, null)
                // The defaults chain: with neither key stored, viewingDomain is "us" and
                // localViewingDomain falls back to that same "us".
                val viewingDomain = requireNotNull(userPrefs.getString(GLOBAL_VIEWING_DOMAIN, "us"))
                val localViewingDomain =
                    requireNotNull(userPrefs.getString(LOCAL_VIEWING_DOMAIN, viewingDomain))
                val domain = domainsStore.domains.getDomain(viewingDomain)
                val localDomain = domainsStore.domains.getDomain(localViewingDomain)

                // Stored market JSON that decodes to null makes requireNotNull throw and aborts
                // the step.
                val currentMarket =
                    if (marketsPref != null) requireNotNull(adapter.fromJson(marketsPref)) else MarketsStore.ALL

                // Copies onto the current settings, so fields from step 1 such as the share flags
                // carry over unchanged.
                val currentUserSettings = userSessionStore.userSettings.value
                val updated = currentUserSettings.copy(
                    globalMarket = currentMarket,
                    globalViewingDomain = domain,
                    localViewingDomain = localDomain
                )
                userSessionStore.updateUserSettings(updated)
            }
            3 -> {
                // A missing count reads as 0.
                val draftsCount = userPrefs.getInt(MY_DRAFTS_COUNT, 0)
                // A single stored method becomes a one-element list; an absent key gives an empty
                // list.
                val featuredPaymentMethod = userPrefs.getString("featured_payment_method", null)
                val featuredPaymentMethodList =
                    if (featuredPaymentMethod != null) listOf(featuredPaymentMethod) else listOf()

                val currentUserSettings = userSessionStore.userSettings.value
                val updated = currentUserSettings.copy(
                    myDraftsCount = draftsCount,
                    featuredPaymentMethods = featuredPaymentMethodList
                )
                userSessionStore.updateUserSettings(updated)
            }
        }
    }

    /**
     * The highest step migrate handles; raising it needs a matching branch in the when.
     */
    override val currentVersion: Int
        get() = 3

    override val persistedVersionKey: String get() = "userSettingPreferenceVersion"

    /**
     * Keys and file names in the legacy preferences. USER_PREFS is also the file Two reads its
     * session flags from.
     */
    companion object {
        const val DATA_SALE_BLOCKED = "opt_out_settings"
        const val SEARCH_VISIBILITY = "searchVisibility"
        const val TWITTER_IMPLICIT_SHARE_ENABLED = "twitter_implicit_share_enabled"
        const val TUMBLR_IMPLICIT_SHARE_ENABLED = "tumblr_implicit_share_enabled"
        const val STORIES_MENTION_AUTO = "stories_mention_autoshare"
        const val GLOBAL_MARKET = "global_experience_obj"
        const val GLOBAL_VIEWING_DOMAIN = "viewing_domain"
        const val LOCAL_VIEWING_DOMAIN = "local_viewing_domain"
        const val USER_PREFS = "userPrefs"
        const val USER_SETTINGS_PREFS = "userSettingsPrefs"
        const val PINTEREST_PREFS = "ptPrefs"
        const val PINS = "pins"
        const val MY_DRAFTS_COUNT = "my_drafts_count"
    }
}
