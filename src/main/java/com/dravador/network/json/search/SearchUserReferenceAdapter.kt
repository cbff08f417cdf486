/*
 * Converts between the domain UserReference and the wire UserReferenceJson by copying id, username
 * and pictureUrl one to one in both directions. It uses no nested adapters and keeps no state.
 */
package com.dravador.network.json.search

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.OpenForTest
import com.dravador.models.search.result.UserReference
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@OpenForTest
@NetworkScope
class SearchUserReferenceAdapter
@Inject
constructor(
) : JsonAdapterMarker {

    @ToJson
    fun toJson(userReference: UserReference): UserReferenceJson =
        UserReferenceJson(
            id = userReference.id,
            pictureUrl = userReference.pictureUrl,
            username = userReference.username
        )

    // Named arguments pair each field by name, so no value depends on the order of the constructor
    // parameters.
    @FromJson
    fun fromJson(userReferenceJson: UserReferenceJson): UserReference =
        UserReference(
            id = userReferenceJson.id,
            username = userReferenceJson.username,
            pictureUrl = userReferenceJson.pictureUrl
        )
}
