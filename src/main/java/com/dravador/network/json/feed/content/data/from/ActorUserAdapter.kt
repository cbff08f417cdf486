/*
 * Converts the wire-level ActorUserJson to the domain ActorUser and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data.from

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.from.ActorUser
import com.dravador.network.json.user.UserReferenceAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ActorUserAdapter @Inject constructor(
    private val userReferenceAdapter: UserReferenceAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ActorUserJson) = ActorUser(
        data = json.data.map { userReferenceAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ActorUser) = ActorUserJson(
        data = value.data.map { userReferenceAdapter.toJson(it) }
    )
}
