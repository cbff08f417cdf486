/*
 * Converts the whole stored session surrogate to and from UserSessionInfo. The profile and tags
 * are handed to UserProfileInfoMapper and TagsMapper. The home domain is stored by name and looked
 * up again in DomainsStore's domains on read. Null or empty optional strings are written as
 * cleared fields, and some model values are not stored at all but rebuilt on each read.
 */
package com.dravador.local.data.store.adapters.session.mappers

import com.google.protobuf.Timestamp
import com.dravador.local.data.store.UserInfoSurrogate
import com.dravador.local.data.store.adapters.ObjectMapper
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.models.domains.getDomain
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.models.user.summary.Tags
import java.time.Instant
import java.util.UUID
import javax.inject.Inject

@LocalDataScope
class UserInfoMapper @Inject constructor(
    private val profileInfoMapper: UserProfileInfoMapper,
    private val tagsMapper: TagsMapper,
    private val domainsStore: DomainsStore,
) : ObjectMapper<UserInfoSurrogate, UserSessionInfo> {

    override fun to(from: UserInfoSurrogate): UserSessionInfo {
        // Only whole seconds of createdAt survive a round trip: an Instant 1.5 seconds past the
        // epoch is stored as 1 and read back as exactly 1. showUserId is rebuilt with a fresh
        // random UUID on every call, so the same stored id 42 gives a different "42_..." value
        // each time.
        return UserSessionInfo(
            schemaVersion = from.schemaVersion,
            accessToken = from.accessToken,
            id = from.id,
            authSessionId = from.authSessionId,
            externalUserId = from.externalUserId,
            displayHandle = from.displayHandle,
            email = from.email,
            firstName = from.firstName,
            lastName = from.lastName,
            userName = from.userName,
            smallPicUrl = from.smallPicUrl,
            gender = from.gender,
            visitorId = from.visitorId,
            profileInfo = profileInfoMapper.to(from.profile),
            homeDomain = domainsStore.domains.getDomain(from.homeDomain),
            createdAt = Instant.ofEpochSecond(from.createdAt.seconds),
            roles = from.rolesList.toSet(),
            tags = when {
                // A tags message that doesn't report itself initialized gives false for all six
                // flags.
                from.tags.isInitialized -> tagsMapper.from(from.tags)
                else -> Tags(false, false, false, false, false, false)
            },
            // The surrogate keeps neither: they start as a new login's do.
            savedSearches = false,
            showUserId = "${from.id}_${UUID.randomUUID()}",
            signUp = from.abSegment.takeIf { it.isNotEmpty() }
        )
    }

    override fun from(to: UserSessionInfo): UserInfoSurrogate {
        val builder = UserInfoSurrogate.newBuilder()
            .setSchemaVersion(to.schemaVersion)
            .setAccessToken(to.accessToken)
            .setId(to.id)
            .setAuthSessionId(to.authSessionId.orEmpty())
            .setExternalUserId(to.externalUserId)
            .setVisitorId(to.visitorId)
            .setDisplayHandle(to.displayHandle)
            .setEmail(to.email)
            .setFirstName(to.firstName)
            .setLastName(to.lastName.orEmpty())
            .setUserName(to.userName)
            .setCreatedAt(
                Timestamp
                    .newBuilder()
                    .setSeconds(to.createdAt.epochSecond)
                    .build()
            )
            .setProfile(profileInfoMapper.from(to.profileInfo))
            .setHomeDomain(to.homeDomain.name)
            .setTags(tagsMapper.to(to.tags))
            .addAllRoles(to.roles)

        // A cleared string field reads back as empty, so a null smallPicUrl or gender comes back
        // from to() as "" rather than null. Of these three fields, only abSegment is turned back
        // into null there.
        if (!to.smallPicUrl.isNullOrEmpty()) {
            builder.setSmallPicUrl(to.smallPicUrl)
        } else {
            builder.clearSmallPicUrl()
        }

        if (!to.gender.isNullOrEmpty()) {
            builder.setGender(to.gender)
        } else {
            builder.clearGender()
        }

        if (!to.signUp.isNullOrEmpty()) {
            builder.setAbSegment(to.signUp)
        } else {
            builder.clearAbSegment()
        }

        return builder.build()
    }
}
