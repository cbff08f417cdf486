/*
 * Converts the wire-level CollegeInfoJson to the domain CollegeInfo and back; the year travels as a
 * number.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.CollegeInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Year
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CollegeInfoAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CollegeInfoJson) = CollegeInfo(
        id = json.id,
        name = json.name,
        year = json.year?.let { Year.of(it) }
    )

    @ToJson
    fun toJson(value: CollegeInfo) = CollegeInfoJson(
        id = value.id,
        name = value.name,
        year = value.year?.value
    )
}
