/*
 * Converts the wire-level ABSegmentJson to the domain ABSegment and back: the sign-up segment.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.ABSegment
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ABSegmentAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ABSegmentJson) = ABSegment(
        signUp = json.signUp
    )

    @ToJson
    fun toJson(value: ABSegment) = ABSegmentJson(
        signUp = value.signUp
    )
}
