/*
 * Decides whether and how a stored UserSessionInfo is upgraded to schema version 2 during
 * DataStore migration. The flags come from the legacy USER_PREFS SharedPreferences file.
 * shouldMigrate checks the stored session's version, or the presence of a legacy access token.
 * migrate then stamps version 2 and builds tags from two legacy booleans.
 */
package com.dravador.local.data.store.migrator

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataMigration
import com.dravador.local.data.store.migrator.UserSettingsPreferencesMigrator.Companion.USER_PREFS
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.models.user.summary.Tags
import javax.inject.Inject

class Two @Inject constructor(application: Application) :
    DataMigration<UserSessionInfo?> {

    /**
     * Sessions below this version are rewritten, and migrate stamps this value, so shouldMigrate
     * returns false for the result; e.g. schemaVersion 1 gives true, 2 gives false.
     */
    private val expectedVersion = 2
    private val prefs: SharedPreferences =
        application.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE)

    override suspend fun shouldMigrate(currentData: UserSessionInfo?): Boolean {
        val accessToken = prefs.getString(ACCESS_TOKEN, null)

        // With no stored session, only the legacy access token decides.
        return if (currentData == null) {
            accessToken != null
        } else {
            currentData.schemaVersion < expectedVersion
        }
    }

    override suspend fun migrate(currentData: UserSessionInfo?): UserSessionInfo? {
        // Missing keys read as false, so a user never flagged in the legacy prefs gets all-false
        // tags.
        val isBuyer = prefs.getBoolean(IS_BUYER, false)
        val isWholesaleUser = prefs.getBoolean(IS_WHOLE_SALE_USER, false)
        // A null session stays null; Tags takes the wholesale flag first, then the buyer flag; the
        // legacy prefs hold no lister or show-host flags.
        return currentData?.copy(schemaVersion = expectedVersion, tags = Tags(isWholesaleUser, isBuyer, false, false, false, false))
    }

    override suspend fun cleanUp() {
        // Nothing to clean up
    }

    /**
     * Keys into the USER_PREFS file, read only by this migration.
     */
    private companion object {
        @Deprecated("")
        const val IS_BUYER = "isBuyer"

        @Deprecated("")
        const val IS_WHOLE_SALE_USER = "isAWholesaleUser"

        @Deprecated("")
        const val ACCESS_TOKEN = "accessToken"
    }
}
