/*
 * Converts the wire-level MilestoneContainerJson to the domain MilestoneContainer and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.milestone

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.milestone.MilestoneContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class MilestoneContainerAdapter @Inject constructor(
    private val milestoneAdapter: MilestoneAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: MilestoneContainerJson) = MilestoneContainer(
        data = milestoneAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: MilestoneContainer) = MilestoneContainerJson(
        data = milestoneAdapter.toJson(value.data)
    )
}
