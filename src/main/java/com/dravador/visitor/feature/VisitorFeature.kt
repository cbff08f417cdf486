/*
 * Reports whether a feature is on for a visitor segment; segments missing from the map count as
 * off.
 */
package com.dravador.visitor.feature

import com.dravador.models.feature.visitor.VisitorSegment

interface VisitorFeature {
    val visitorSegmentToFeature: Map<VisitorSegment, Boolean>

    fun isEnabled(visitorSegment: VisitorSegment): Boolean {
        return visitorSegmentToFeature[visitorSegment] ?: false
    }

}
