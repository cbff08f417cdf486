/*
 * The size filter of an image search: whether only the user's own sizes are asked for.
 */
package com.dravador.models.payload.search

data class ImageSearchSizePayload(val mySize: Boolean? = null)
