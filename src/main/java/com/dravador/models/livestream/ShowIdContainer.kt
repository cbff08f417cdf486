/*
 * The id of a show the server created or changed.
 */
package com.dravador.models.livestream

data class ShowIdContainer(
    val showId: String
)
