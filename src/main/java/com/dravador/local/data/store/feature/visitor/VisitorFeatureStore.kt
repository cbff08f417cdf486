/*
 * Contract for the visitor feature cache: an observable current feature set, a JSON update that
 * may throw IOException, and the persisted visitor id.
 */
package com.dravador.local.data.store.feature.visitor

import com.dravador.models.feature.visitor.VisitorFeaturesWrapper
import java.io.IOException
import kotlinx.coroutines.flow.StateFlow

interface VisitorFeatureStore {
    val visitorFeatures: StateFlow<VisitorFeaturesWrapper>
    @Throws(IOException::class)
    fun update(visitorFeaturesJson: String)
    val visitorId: String
    val isVisitorIdSet: Boolean
}
