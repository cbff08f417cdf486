/*
 * Geometry for hit tests on overlay entities: whether a point lies inside a triangle (an
 * entity's rotated rectangle is tested as two triangles).
 */
@file:JvmName("MathUtilsKt")

package com.dravador.stories.overlay.utils

import android.graphics.PointF

/**
 * True when [pt] lies inside triangle [v1] [v2] [v3] or on one of its edges, whichever way the
 * triangle winds: the point must be on the same side of all three edges.
 */
fun pointInTriangle(pt: PointF, v1: PointF, v2: PointF, v3: PointF): Boolean {
    val d1 = side(pt, v1, v2)
    val d2 = side(pt, v2, v3)
    val d3 = side(pt, v3, v1)
    val hasNegative = d1 < 0 || d2 < 0 || d3 < 0
    val hasPositive = d1 > 0 || d2 > 0 || d3 > 0
    return !(hasNegative && hasPositive)
}

/** Cross product sign telling on which side of the line a-b the point p lies. */
private fun side(p: PointF, a: PointF, b: PointF): Float =
    (p.x - b.x) * (a.y - b.y) - (a.x - b.x) * (p.y - b.y)
