@file:JvmName("SessionStoreWrapper")

/*
 * Exposes the flow-based SessionStore to synchronous callers by blocking on runBlocking and
 * reading the first emitted SessionInfo. Each accessor narrows that snapshot to UserSessionInfo
 * and returns one field, or a default for guests: null, false or Instant.MIN. The writers copy the
 * current snapshot, change part of it and pass the result to saveUserInfo or updateProfileInfo.
 * Login data arrives as UserInfo and goes through toUserSessionInfo. Later refreshes go through
 * javaUpdateUserInfoDetails, which applies the same college and location rules.
 */
package com.dravador.application

import com.dravador.data_model.models.College
import com.dravador.data.models.Location
import com.dravador.local.data.store.adapters.common.toYear
import com.dravador.local.data.store.adapters.common.toYearString
import com.dravador.local.data.store.adapters.common.toZoneDateTime
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.local.data.store.feature.visitor.VisitorFeatureStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.getDomain
import com.dravador.models.user.CollegeInfo
import com.dravador.models.user.LocationInfo
import com.dravador.models.user.session.GuestInfo
import com.dravador.models.user.session.SessionInfo
import com.dravador.models.user.session.UserProfileInfo
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.models.user.summary.Tags
import com.dravador.user.UserInfo
import com.dravador.user.UserInfoDetails

import java.time.Instant
import java.util.UUID

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Every helper below reads the session through this call. It blocks the calling thread until
 * sessionInfo emits once and ignores any later emissions, so if the flow never emits, the caller
 * waits forever.
 */
fun SessionStore.initialInfo(): SessionInfo = runBlocking { sessionInfo.first() }

/**
 * Mapping happens inside the blocking scope because it reads the visitor id and the domain list
 * from the two stores. The finished session then replaces the stored one through saveUserInfo.
 */
fun SessionStore.saveUserSessionInfo(userInfo: UserInfo, visitorFeatureStore: VisitorFeatureStore, domainStore: DomainsStore) {
    runBlocking {
        val userSessionInfo = userInfo.toUserSessionInfo(visitorFeatureStore, domainStore)
        saveUserInfo(userSessionInfo)
    }
}

/**
 * Like the getters that follow, this returns null whenever the current session is not a
 * UserSessionInfo, for example a GuestInfo.
 */
fun SessionStore.javaDisplayHandle(): String? = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.displayHandle
}

fun SessionStore.javaAccessToken(): String? = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.accessToken
}

fun SessionStore.javaEmail(): String? = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.email
}

fun SessionStore.javaFirstName(): String? = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.firstName
}

fun SessionStore.javaLastName(): String? = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.lastName
}

/**
 * The result is null only for non-user sessions. For a user, the two names are joined with one
 * space even when either one is empty.
 */
fun SessionStore.javaFullName(): String? = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.let {
        "${it.firstName} ${it.lastName}"
    }
}

fun SessionStore.javaPicUrl(): String? = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.smallPicUrl
}

/**
 * Instant.MIN serves as the "no creation time" value for both guests and users whose createdAt was
 * missing when the session was built.
 */
fun SessionStore.javaCreatedAt(): Instant = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.createdAt ?: Instant.MIN
}

fun SessionStore.javaGender(): String? = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.gender
}

/**
 * Converts the stored CollegeInfo into the College model and turns the year back into text with
 * toYearString.
 */
fun SessionStore.javaCollege(): College? = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.profileInfo?.college?.let { internalCollege ->
        College().apply {
            id = internalCollege.id
            year = internalCollege.year.toYearString()
            name = internalCollege.name
        }
    }
}

fun SessionStore.javaLocation(): Location? = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.profileInfo?.location?.let { internalLocation ->
        Location().apply {
            city = internalLocation.city
            city_state_id = internalLocation.cityStateId
            zip = internalLocation.zip
            state = internalLocation.state
        }
    }
}

/**
 * Passing null removes the college, and any other value replaces it. For guests nothing is
 * written, because the let block never runs.
 */
fun SessionStore.javaUpdateUserCollege(college: College?) = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.let {
        val updatedProfile = college?.let { collegeInfo ->
            it.profileInfo.copy(
                college = CollegeInfo(
                    id = collegeInfo.id,
                    name = collegeInfo.name,
                    year = collegeInfo.year.toYear()
                )
            )
        } ?: it.profileInfo.copy(college = null)

        updateProfileInfo(updatedProfile)
    }
}

/**
 * Builds LocationInfo from the Location's snake_case city_state_id and its other fields. A null
 * location clears it. Guests are left untouched.
 */
fun SessionStore.javaUpdateUserLocation(location: Location?) = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.let {
        val updatedProfile = location?.let { locationInfo ->
            it.profileInfo.copy(
                location = LocationInfo(
                    city = locationInfo.city.orEmpty(),
                    state = locationInfo.state.orEmpty(),
                    zip = locationInfo.zip.orEmpty(),
                    cityStateId = locationInfo.city_state_id.orEmpty()
                )
            )
        } ?: it.profileInfo.copy(location = null)

        updateProfileInfo(updatedProfile)
    }
}

/**
 * Maps a [UserInfo] to a [UserSessionInfo] which we can keep stored
 */
private fun UserInfo.toUserSessionInfo(
    featureStore: VisitorFeatureStore,
    domainsStore: DomainsStore
): UserSessionInfo {
    // A missing createdAt, or one that toZoneDateTime maps to null, becomes Instant.MIN.
    val createdZoneDate = infoDetails.createdAt?.let { toZoneDateTime(it) }?.toInstant() ?: Instant.MIN
    // This holds the college id, despite the variable name.
    val userId = infoDetails.collegeId
    val collegeName = infoDetails.collegeName
    val gradYear = infoDetails.collegeGradYear
    // A college is kept only when both id and name are non-blank, which makes the two !!
    // assertions below safe. The graduation year is not checked and goes straight to toYear.
    val college = if (userId.isNullOrBlank().not() && collegeName.isNullOrBlank().not()) {
        CollegeInfo(
            id = userId!!,
            name = collegeName!!,
            year = gradYear.toYear()
        )
    } else {
        null
    }
    val cityStateId = infoDetails.userCityStateIdV2
    val city = infoDetails.userCityV2
    val state = infoDetails.userStateV2
    val zip = infoDetails.userZipV2
    // The location is all-or-nothing. If any one of the four parts is null or blank (for example a
    // blank zip), the whole location is dropped.
    val location = if (cityStateId.isNullOrBlank().not()
        && city.isNullOrBlank().not()
        && state.isNullOrBlank().not()
        && zip.isNullOrBlank().not()
    ) {
        LocationInfo(
            cityStateId = cityStateId!!,
            city = city!!,
            state = state!!,
            zip = zip!!
        )
    } else {
        null
    }
    val profileInfo = UserProfileInfo(
        college = college,
        location = location,
        website = infoDetails.userWebsite
    )

    // The arguments are positional, so their order must match the UserSessionInfo constructor.
    // Tags start as all false, and a fresh UUID is added to pmUserId, so each saved login gets a
    // distinct final value.
    return UserSessionInfo(
        1,
        accessToken,
        user.pmUserId,
        authSessionId,
        infoDetails.externalUserId,
        infoDetails.displayHandle,
        infoDetails.userEmail,
        infoDetails.userFirstName ?: "",
        infoDetails.userLastName,
        infoDetails.userName,
        infoDetails.userSmallPicUrl,
        infoDetails.gender,
        createdZoneDate,
        featureStore.visitorId,
        infoDetails.roles?.toSet() ?: setOf(),
        profileInfo,
        domainsStore.domains.getDomain(infoDetails.homeDomain),
        Tags(false, false, false, false, false, false),
        false,
        "${user.pmUserId}_${UUID.randomUUID()}"
    )
}

fun SessionStore.javaAuthSessionId(): String? = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.authSessionId
}

fun SessionStore.javaUserId(): String? = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.id
}

fun SessionStore.javaExternalUserId(): String? = runBlocking {
    val initInfo = initialInfo()
    (initInfo as? UserSessionInfo)?.externalUserId
}

/**
 * Refreshes the profile fields of a signed-in session. Fields not listed in copy stay as stored,
 * such as accessToken, authSessionId, tags and home domain. For a guest, the values are computed
 * but nothing is saved.
 */
fun SessionStore.javaUpdateUserInfoDetails(details: UserInfoDetails) = runBlocking {
    val sessionInfo = initialInfo()
    val userId = details.collegeId
    val collegeName = details.collegeName
    val gradYear = details.collegeGradYear
    val college = if (userId.isNullOrBlank().not() && collegeName.isNullOrBlank().not()) {
        CollegeInfo(
            id = userId!!,
            name = collegeName!!,
            year = gradYear.toYear()
        )
    } else {
        null
    }
    val cityStateId = details.userCityStateIdV2
    val city = details.userCityV2
    val state = details.userStateV2
    val zip = details.userZipV2
    val location = if (cityStateId.isNullOrBlank().not()
        && city.isNullOrBlank().not()
        && state.isNullOrBlank().not()
        && zip.isNullOrBlank().not()
    ) {
        LocationInfo(
            cityStateId = cityStateId!!,
            city = city!!,
            state = state!!,
            zip = zip!!
        )
    } else {
        null
    }
    val profileInfo = UserProfileInfo(
        college = college,
        location = location,
        website = details.userWebsite
    )

    // Uses the same fallback rule as the login mapping: a missing date becomes Instant.MIN.
    val createdZoneDate = details.createdAt?.let { toZoneDateTime(it) }?.toInstant() ?: Instant.MIN
    (sessionInfo as? UserSessionInfo)?.let {
        val info = it.copy(
            id = details.pmUserId,
            externalUserId = details.externalUserId,
            displayHandle = details.displayHandle,
            email = details.userEmail,
            firstName = details.userFirstName ?: "",
            lastName = details.userLastName,
            userName = details.userName,
            smallPicUrl = details.userSmallPicUrl,
            gender = details.gender,
            createdAt = createdZoneDate,
            roles = details.roles?.toSet() ?: setOf(),
            profileInfo = profileInfo
        )

        saveUserInfo(sessionInfo = info)
    }
}

/**
 * homeDomain is read from the SessionInfo base type, so this works for guests and users alike.
 */
fun SessionStore.javaHomeDomain(): String = runBlocking {
    initialInfo().homeDomain.name
}

fun SessionStore.javaLocalDomain(): String = runBlocking {
    // The when needs no else branch, so these two types are the only SessionInfo cases the
    // compiler accepts. Users get the local viewing domain from the current userSettings value,
    // while guests fall back to their home domain.
    when (val initInfo = initialInfo()) {
        is UserSessionInfo -> userSettings.value.localViewingDomain.name
        is GuestInfo -> initInfo.homeDomain.name
    }
}

/**
 * The check is an exact, case-sensitive match on the role "admin". Guests and users without roles
 * get false.
 */
val SessionStore.isAdmin: Boolean
    get() = runBlocking {
        (initialInfo() as? UserSessionInfo)?.roles?.contains("admin") ?: false
    }
val SessionStore.isBuyer: Boolean
    get() = runBlocking {
        (initialInfo() as? UserSessionInfo)?.tags?.isBuyer ?: false
    }

/**
 * Blocks until the suspend call userSessionFlags returns, then reads the mySizeSetting flag.
 */
fun SessionStore.userMySizeSetting(): Boolean = runBlocking {
    userSessionFlags().mySizeSetting
}

/**
 * Blocks the caller until updateMySizeSetting has finished, so reads made after this call see the
 * new value.
 */
fun SessionStore.updateMySizeFilter(value: Boolean) {
    runBlocking {
        updateMySizeSetting(value)
    }
}
