/*
 * The filters of an image search: the department ids it is narrowed to (null for all) and its
 * size filter.
 */
package com.dravador.models.payload.search

data class ImageSearchFilterPayload(
    val departments: List<String>?,
    val size: ImageSearchSizePayload?
)
