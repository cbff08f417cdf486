/*
 * Per-segment switch for a visitor feature, held as a fixed map in which segment B alone is
 * enabled.
 */
package com.dravador.visitor.feature

import com.dravador.models.feature.visitor.VisitorSegment

public class EnableRetrofitVisitorFeature : VisitorFeature {

  /**
   * Looking up a segment that is not a key returns null, not false.
   */
  private val _visitorSegmentToFeature: Map<VisitorSegment, Boolean> = mapOf(
    VisitorSegment.A to false,
    VisitorSegment.B to true,
    VisitorSegment.C to false,
    VisitorSegment.D to false,
    VisitorSegment.E to false,
    VisitorSegment.F to false,
    VisitorSegment.G to false,
    VisitorSegment.H to false,
    VisitorSegment.I to false,
    VisitorSegment.J to false,
  )

  /**
   * Returns the same read-only map on every access.
   */
  public override val visitorSegmentToFeature: Map<VisitorSegment, Boolean>
    get() = _visitorSegmentToFeature
}
