/*
 * Bridges the wire type UserReferenceListJson and the model UserReferenceList for Moshi, handing
 * each user to UserReferenceAdapter in both directions. One instance is kept per AppComponent and
 * contributed to the set of JsonAdapterMarker bindings.
 */
package com.dravador.network.json.user

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.UserReferenceList
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class UserReferenceListAdapter @Inject constructor(
    private val userReferenceAdapter: UserReferenceAdapter,
) : JsonAdapterMarker {
    @FromJson
    fun fromJson(json: UserReferenceListJson): UserReferenceList {
        // Converts every entry in its original order, keeping any duplicates.
        val users = json.users.map(userReferenceAdapter::fromJson)
        return UserReferenceList(users)
    }

    @ToJson
    fun toJson(userReferenceList: UserReferenceList): UserReferenceListJson {
        // Serializes the entries of deDupUsers, one UserReferenceJson per entry.
        val users = userReferenceList.deDupUsers.map(userReferenceAdapter::toJson)
        return UserReferenceListJson(users)
    }
}
