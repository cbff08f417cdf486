/*
 * Groups the image id, filter payload and bounding boxes into one plain value with no behavior.
 */
package com.dravador.search.image

import com.dravador.models.payload.search.ImageSearchFilterPayload

data class ImageSearchAdditionErrorInfo(
    val imageId: String,
    val filtersPayload: ImageSearchFilterPayload,
    val boundingBoxes: List<BoundingBoxUiModel>
)
