/*
 * Converts the wire-level RatingJson to the domain Rating and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.my.order

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.my.orders.Rating
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class RatingAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: RatingJson) = Rating(
        rating = json.rating
    )

    @ToJson
    fun toJson(value: Rating) = RatingJson(
        rating = value.rating
    )
}
