/*
 * Converts a saved payment method's status between its wire enum StatusJson and the domain Status, by name.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.Status
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class StatusAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: StatusJson) = Status.valueOf(json.name)

    @ToJson
    fun toJson(value: Status) = StatusJson.valueOf(value.name)
}
