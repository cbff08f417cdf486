/*
 * Converts the wire-level UpdatedAtNullableWrapperJson to the domain UpdatedAtNullableWrapper and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.UpdatedAtNullableWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UpdatedAtNullableWrapperAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UpdatedAtNullableWrapperJson) = UpdatedAtNullableWrapper(
        updatedAt = json.updatedAt
    )

    @ToJson
    fun toJson(value: UpdatedAtNullableWrapper) = UpdatedAtNullableWrapperJson(
        updatedAt = value.updatedAt
    )
}
