/*
 * Converts between the stored JSON shape and the VisitorFeaturesWrapper model through Moshi's
 * @FromJson and @ToJson hooks. Schema version and timestamp are copied as they are, the segment
 * travels as its enum name, and the feature set goes through the injected VisitorFeaturesAdapter.
 */
package com.dravador.local.data.store.json.feature.visitor

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feature.visitor.VisitorFeaturesWrapper
import com.dravador.models.feature.visitor.VisitorSegment
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class VisitorFeaturesWrapperAdapter @Inject constructor(
    private val featuresAdapter: VisitorFeaturesAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: VisitorFeaturesWrapperJson): VisitorFeaturesWrapper =
        VisitorFeaturesWrapper(
            schemaVersion = json.schemaVersion,
            updatedAt = json.updatedAt,
            visitorSegment = try {
                // valueOf needs an exact, case-sensitive constant name, so a lowercase or unlisted
                // value throws IllegalArgumentException and is caught here.
                VisitorSegment.valueOf(json.visitorSegment)
            } catch (e: IllegalArgumentException) {
                // Unknown segment names fall back to T1
                VisitorSegment.T1
            },
            features = featuresAdapter.fromJson(json.features)
        )

    /**
     * Writes the enum name, so a known segment reads back unchanged, but an unknown one that was
     * read as T1 is saved as "T1".
     */
    @ToJson
    fun toJson(wrapper: VisitorFeaturesWrapper): VisitorFeaturesWrapperJson =
        VisitorFeaturesWrapperJson(
            schemaVersion = wrapper.schemaVersion,
            updatedAt = wrapper.updatedAt,
            visitorSegment = wrapper.visitorSegment.name,
            features = featuresAdapter.toJson(wrapper.features)
        )
}
