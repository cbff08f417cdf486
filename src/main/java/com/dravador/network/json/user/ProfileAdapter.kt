/*
 * Converts the wire-level ProfileJson to the domain Profile and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.Profile
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ProfileAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ProfileJson) = Profile(
        city = json.city,
        state = json.state,
        zip = json.zip,
        website = json.website,
        dressSize = json.dressSize,
        shoeSize = json.shoeSize
    )

    @ToJson
    fun toJson(value: Profile) = ProfileJson(
        city = value.city,
        state = value.state,
        zip = value.zip,
        website = value.website,
        dressSize = value.dressSize,
        shoeSize = value.shoeSize
    )
}
