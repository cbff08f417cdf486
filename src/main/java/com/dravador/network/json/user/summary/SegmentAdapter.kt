/*
 * Converts the wire-level SegmentJson to the domain Segment and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.summary.Segment
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SegmentAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SegmentJson) = Segment(
        signUp = json.signUp
    )

    @ToJson
    fun toJson(value: Segment) = SegmentJson(
        signUp = value.signUp
    )
}
