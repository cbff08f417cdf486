/*
 * Lets Moshi read and write UserReference by going through UserReferenceJson. Moshi parses the
 * JSON with the generated adapter for UserReferenceJson and then calls the @FromJson method to
 * copy it field by field. On output, it calls the @ToJson method and serialises the resulting
 * UserReferenceJson.
 */
package com.dravador.network.json.user

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.UserReference
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class UserReferenceAdapter
    @Inject
    constructor() : JsonAdapterMarker {
        // feed_context is not carried over, so it is lost on reading.
        @FromJson
        fun fromJson(json: UserReferenceJson): UserReference =
            UserReference(
                id = json.id,
                username = json.username,
                displayHandle = json.displayHandle,
                firstName = json.firstName,
                lastName = json.lastName,
                fullName = json.fullName,
                pictureUrl = json.pictureUrl,
                callerIsFollowing = json.callerIsFollowing,
            )

        // feedContext takes its default of null, so a round trip through these two methods drops
        // any feed context.
        @ToJson
        fun toJson(userReference: UserReference): UserReferenceJson =
            UserReferenceJson(
                id = userReference.id,
                username = userReference.username,
                displayHandle = userReference.displayHandle,
                firstName = userReference.firstName,
                lastName = userReference.lastName,
                fullName = userReference.fullName,
                pictureUrl = userReference.pictureUrl,
                callerIsFollowing = userReference.callerIsFollowing,
            )
    }
