/*
 * The image an image search is about: either a new upload, named by its multipart part (file), or
 * an image the server already has (listingId) with the bounding box picked in it.
 */
package com.dravador.models.payload.search

import com.dravador.models.search.image.BoundingBoxWrapper

data class ImagePayload(
    val listingId: String?,
    val file: String?,
    val box_data: BoundingBoxWrapper?
)
