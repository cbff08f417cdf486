/*
 * Moves a logged-in session from the legacy userPrefs SharedPreferences file into a DataStore of
 * UserSessionInfo, acting as a DataMigration. DataStore calls shouldMigrate first and runs migrate
 * only when it returns true. migrate rebuilds the session from the stored token, profile, college
 * and location keys, and takes the visitor id and domain list from the injected stores. The result
 * carries schemaVersion 1, so later shouldMigrate calls return false for it.
 */
package com.dravador.local.data.store.migrator

import android.app.Application
import android.content.Context

import androidx.datastore.core.DataMigration

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.common.ZonedDateTimeAdapter
import com.dravador.local.data.store.adapters.common.toYear
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import com.dravador.local.data.store.utils.getStringOrDefault
import com.dravador.models.domains.getDomain
import com.dravador.models.user.CollegeInfo
import com.dravador.models.user.LocationInfo
import com.dravador.models.user.session.UserProfileInfo
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.models.user.summary.Tags

import java.time.Instant
import java.util.UUID

import javax.inject.Inject

@SingleIn(AppComponent::class)
class One @Inject constructor(
    application: Application,
    private val visitorFeatureStore: VisitorFeatureStore,
    private val domainsStore: DomainsStore,
    private val zonedDateTimeAdapter: ZonedDateTimeAdapter
) : DataMigration<UserSessionInfo?> {

    /**
     * Read only here, never written. The file name and private mode must match the ones that
     * stored the legacy session, or every read falls back to its default.
     */
    private val prefs = application.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)

    /**
     * Written as the schemaVersion of the migrated value and compared against in shouldMigrate.
     */
    private val expectedVersion = 1

    /**
     * Returns null when no access token is stored. A missing id, display handle, email or username
     * makes requireNotNull throw IllegalArgumentException, which fails the migration. External
     * user id and first name default to an empty string instead. showUserId keeps the current
     * value if there is one. Otherwise it is the id, an underscore and a random UUID: id "abc"
     * gives "abc_" plus a fresh UUID. The id was already required earlier in the argument list, so
     * it is never "null" here. IS_ADMIN true yields the role set {"admin"}.
     */
    override suspend fun migrate(currentData: UserSessionInfo?): UserSessionInfo? =
        prefs.getString(ACCESS_TOKEN, null)?.let { accessToken ->
            UserSessionInfo(
                expectedVersion,
                accessToken,
                requireNotNull(prefs.getString(ID, null)),
                prefs.getString(AUTH_SESSION_ID, null),
                requireNotNull(prefs.getString(EXTERNAL_USERID, "")),
                requireNotNull(prefs.getString(DISPLAY_HANDLE, null)),
                requireNotNull(prefs.getString(EMAIL, null)),
                requireNotNull(prefs.getString(FIRST_NAME, "")),
                prefs.getString(LAST_NAME, null),
                requireNotNull(prefs.getString(USER_NAME, null)),
                prefs.getString(PIC_URL, null),
                prefs.getString(GENDER, null),
                if (prefs.contains(CREATED_AT)) {
                    // Parsed only when the key exists. The adapter reads the stored text as a
                    // zoned date-time, which is then reduced to an Instant.
                    zonedDateTimeAdapter.fromJson(prefs.getStringOrDefault(CREATED_AT, "")).toInstant()
                } else {
                    // Instant.MIN stands for a missing creation time.
                    Instant.MIN
                },
                visitorFeatureStore.visitorId,
                if (prefs.getBoolean(IS_ADMIN, false)) setOf("admin") else emptySet(),
                UserProfileInfo(
                    college = prefs.getString(COLLEGE_ID, null)
                        .takeUnless { it.isNullOrEmpty() }?.let {
                            // College info is built only when both the college id and the college
                            // name are non-empty. Either one blank gives college = null.
                            prefs.getString(COLLEGE_NAME, null)
                                .takeUnless { it.isNullOrEmpty() }?.let {
                                    CollegeInfo(
                                        id = requireNotNull(prefs.getString(COLLEGE_ID, null)),
                                        name = requireNotNull(prefs.getString(COLLEGE_NAME, null)),
                                        year = prefs.getString(COLLEGE_YEAR, null).toYear()
                                    )
                                }
                        },
                    location = runCatching {
                        // runCatching covers the whole block. If cityStateIdV2 exists but city,
                        // state or zip is missing, requireNotNull throws and location becomes null
                        // instead of failing the migration. Example: cityStateIdV2 and cityV2 are
                        // stored but zip is absent, which gives location null.
                        if (prefs.contains(CITY_STATE_ID)) {
                            LocationInfo(
                                cityStateId = requireNotNull(prefs.getString(CITY_STATE_ID, null)),
                                city = requireNotNull(prefs.getString(CITY, null)),
                                state = requireNotNull(prefs.getString(STATE, null)),
                                zip = requireNotNull(prefs.getString(ZIP, null))
                            )
                        } else {
                            null
                        }
                    }.getOrNull(),
                    website = prefs.getString(WEBSITE, null)
                ),
                domainsStore.domains.getDomain(requireNotNull(prefs.getString(HOME_DOMAIN, "us"))),
                Tags(false, false, false, false, false, false),
                false,
                currentData?.showUserId ?: "${prefs.getString(ID, null)}_${UUID.randomUUID()}"
            )
        }

    /**
     * Existing data with schemaVersion below 1 is migrated again. With no current value, or a null
     * schemaVersion, migration runs only if userPrefs holds an access token, so a logged-out user
     * keeps a null session.
     */
    override suspend fun shouldMigrate(currentData: UserSessionInfo?): Boolean = currentData?.schemaVersion?.let {
        it < expectedVersion
    } ?: (prefs.getString(ACCESS_TOKEN, null) != null)

    /**
     * No legacy keys are removed, so userPrefs keeps its values after the migration.
     */
    override suspend fun cleanUp() {
    }

    /**
     * Key names as stored in userPrefs. Each must match the stored key exactly, because a mismatch
     * silently reads the default.
     */
    private companion object {
        // keys
        @Deprecated("")
        const val ACCESS_TOKEN = "accessToken"

        @Deprecated("")
        const val ID = "id"

        @Deprecated("")
        const val DISPLAY_HANDLE = "displayHandle"

        @Deprecated("")
        const val EXTERNAL_USERID = "externalUserId"

        @Deprecated("")
        const val EMAIL = "email"

        @Deprecated("")
        const val FIRST_NAME = "firstName"

        @Deprecated("")
        const val LAST_NAME = "lastName"

        @Deprecated("")
        const val USER_NAME = "username"

        @Deprecated("")
        const val PIC_URL = "picUrl"

        @Deprecated("")
        const val GENDER = "gender"

        @Deprecated("")
        const val CREATED_AT = "createdAt"

        @Deprecated("")
        const val IS_ADMIN = "isAdmin"

        @Deprecated("")
        const val HOME_DOMAIN = "home_domain"

        @Deprecated("")
        const val AB_SEGMENT = "absegment"

        @Deprecated("")
        const val CITY_STATE_ID = "cityStateIdV2"

        @Deprecated("")
        const val CITY = "cityV2"

        @Deprecated("")
        const val STATE = "stateV2"

        @Deprecated("")
        const val ZIP = "zip"

        @Deprecated("")
        const val COLLEGE_NAME = "college_name"

        @Deprecated("")
        const val COLLEGE_ID = "college_id"

        @Deprecated("")
        const val COLLEGE_YEAR = "college_year"

        @Deprecated("")
        const val WEBSITE = "website"

        @Deprecated("")
        const val AUTH_SESSION_ID = "authSessionId"
    }
}
