/*
 * Converts the wire-level MilestoneJson to the domain Milestone and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.milestone

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.milestone.Milestone
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class MilestoneAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: MilestoneJson) = Milestone(
        imageUrl = json.imageUrl,
        description = json.description,
        milestoneType = json.milestoneType,
        buttonText = json.buttonText
    )

    @ToJson
    fun toJson(value: Milestone) = MilestoneJson(
        imageUrl = value.imageUrl,
        description = value.description,
        milestoneType = value.milestoneType,
        buttonText = value.buttonText
    )
}
