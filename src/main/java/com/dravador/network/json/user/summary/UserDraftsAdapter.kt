/*
 * Converts the wire-level UserDraftsJson to the domain UserDrafts and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.summary.UserDrafts
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserDraftsAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserDraftsJson) = UserDrafts(
        count = json.count
    )

    @ToJson
    fun toJson(value: UserDrafts) = UserDraftsJson(
        count = value.count
    )
}
