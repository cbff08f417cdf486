/*
 * Converts the wire-level ProfileV2Json to the domain ProfileV2 and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.ProfileV2
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ProfileV2Adapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ProfileV2Json) = ProfileV2(
        description = json.description,
        city = json.city,
        state = json.state,
        zip = json.zip,
        cityStateId = json.cityStateId,
        website = json.website,
        collegeId = json.collegeId,
        collegeName = json.collegeName,
        collegeYear = json.collegeYear
    )

    @ToJson
    fun toJson(value: ProfileV2) = ProfileV2Json(
        description = value.description,
        city = value.city,
        state = value.state,
        zip = value.zip,
        cityStateId = value.cityStateId,
        website = value.website,
        collegeId = value.collegeId,
        collegeName = value.collegeName,
        collegeYear = value.collegeYear
    )
}
