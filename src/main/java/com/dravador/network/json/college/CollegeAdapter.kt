/*
 * Converts the wire-level CollegeJson to the domain College and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.college

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.college.College
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CollegeAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CollegeJson) = College(
        id = json.id,
        name = json.name
    )

    @ToJson
    fun toJson(value: College) = CollegeJson(
        id = value.id,
        name = value.name
    )
}
