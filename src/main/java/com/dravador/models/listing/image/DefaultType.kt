/*
 * Lists the default types an image may carry, currently only SHOW.
 */
package com.dravador.models.listing.image

enum class DefaultType {
    SHOW
}
