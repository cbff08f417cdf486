/*
 * Converts the wire-level UserInteractionsJson to the domain UserInteractions and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.UserInteractions
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserInteractionsAdapter @Inject constructor(
    private val userDetailsAdapter: UserDetailsAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserInteractionsJson) = UserInteractions(
        data = json.data.map { userDetailsAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: UserInteractions) = UserInteractionsJson(
        data = value.data.map { userDetailsAdapter.toJson(it) }
    )
}
