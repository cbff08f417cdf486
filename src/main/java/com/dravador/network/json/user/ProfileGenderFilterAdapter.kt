/*
 * Converts between the wire enum ProfileGenderFilterJson and the domain ProfileGenderFilter, by name.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.profile.ProfileGenderFilter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ProfileGenderFilterAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ProfileGenderFilterJson) = ProfileGenderFilter.valueOf(json.name)

    @ToJson
    fun toJson(value: ProfileGenderFilter) = ProfileGenderFilterJson.valueOf(value.name)
}
