/*
 * Holds one bounding box, its selection flag and its 1-based position.
 */
package com.dravador.search.image

import com.dravador.models.search.image.BoundingBoxWrapper

data class BoundingBoxUiModel(
    val boundingBoxWrapper: BoundingBoxWrapper,
    val isSelected: Boolean,
    val position: Int,
)
