/*
 * Converts the wire-level HostJson to the domain Host and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.Host
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class HostAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: HostJson) = Host(
        id = json.id,
        userName = json.userName,
        displayHandle = json.displayHandle,
        fullName = json.fullName,
        fbUserId = json.fbUserId,
        pictureUrl = json.pictureUrl,
        callerIsFollowing = json.callerIsFollowing
    )

    @ToJson
    fun toJson(value: Host) = HostJson(
        id = value.id,
        userName = value.userName,
        displayHandle = value.displayHandle,
        fullName = value.fullName,
        fbUserId = value.fbUserId,
        pictureUrl = value.pictureUrl,
        callerIsFollowing = value.callerIsFollowing
    )
}
