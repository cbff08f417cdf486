/*
 * Moshi calls these @FromJson and @ToJson methods to convert between UpiAppJson and the UpiApp
 * model field by field, and UpiAppsAdapter also calls them directly for each list element.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.summary.UpiApp
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(scope = AppComponent::class)
class UpiAppAdapter @Inject constructor() : JsonAdapterMarker {
    @FromJson
    fun fromJson(json: UpiAppJson): UpiApp {
        // The arguments are positional: id, label and imageUrl, in that order.
        return UpiApp(json.id, json.label, json.imageUrl)
    }

    @ToJson
    fun toJson(data: UpiApp): UpiAppJson {
        return UpiAppJson(data.id, data.label, data.imageUrl)
    }
}
