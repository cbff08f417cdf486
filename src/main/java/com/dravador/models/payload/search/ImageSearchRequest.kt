/*
 * One image search request: the image, the filters and, for a next page, the paging marker.
 */
package com.dravador.models.payload.search

data class ImageSearchRequest(
    val image: ImagePayload,
    val filters: ImageSearchFilterPayload,
    val maxId: String? = null
)
