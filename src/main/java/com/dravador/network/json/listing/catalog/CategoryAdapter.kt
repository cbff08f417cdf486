/*
 * Converts the wire-level CategoryJson to the domain Category and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.catalog

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.catalog.Category
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CategoryAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CategoryJson) = Category(
        id = json.id,
        display = json.display
    )

    @ToJson
    fun toJson(value: Category) = CategoryJson(
        id = value.id,
        display = value.display
    )
}
