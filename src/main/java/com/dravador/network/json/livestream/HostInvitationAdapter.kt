/*
 * Converts the wire-level HostInvitationJson to the domain HostInvitation and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.HostInvitation
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class HostInvitationAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: HostInvitationJson) = HostInvitation(
        userId = json.userId,
        username = json.username
    )

    @ToJson
    fun toJson(value: HostInvitation) = HostInvitationJson(
        userId = value.userId,
        username = value.username
    )
}
