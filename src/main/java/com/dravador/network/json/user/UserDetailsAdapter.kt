/*
 * Converts the wire-level UserDetailsJson to the domain UserDetails and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.UserDetails
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserDetailsAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserDetailsJson) = UserDetails(
        createdAt = json.createdAt,
        userId = json.userId,
        username = json.username,
        displayHandle = json.displayHandle,
        fullName = json.fullName,
        fbUserId = json.fbUserId,
        pictureUrl = json.pictureUrl
    )

    @ToJson
    fun toJson(value: UserDetails) = UserDetailsJson(
        createdAt = value.createdAt,
        userId = value.userId,
        username = value.username,
        displayHandle = value.displayHandle,
        fullName = value.fullName,
        fbUserId = value.fbUserId,
        pictureUrl = value.pictureUrl
    )
}
