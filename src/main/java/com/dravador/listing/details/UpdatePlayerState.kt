/*
 * Adapter payload: play or pause the video at the given media position of the listing's gallery
 * row, without rebinding the row.
 */
package com.dravador.listing.details

data class UpdatePlayerState(val position: Int, val play: Boolean)
