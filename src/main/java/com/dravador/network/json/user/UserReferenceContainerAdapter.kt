/*
 * Converts the wire-level UserReferenceContainerJson to the domain UserReferenceContainer and back, field by field, handing nested values to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.UserReferenceContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserReferenceContainerAdapter @Inject constructor(
    private val userReferenceAdapter: UserReferenceAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserReferenceContainerJson) = UserReferenceContainer(
        data = json.data.map { userReferenceAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: UserReferenceContainer) = UserReferenceContainerJson(
        data = value.data.map { userReferenceAdapter.toJson(it) }
    )
}
