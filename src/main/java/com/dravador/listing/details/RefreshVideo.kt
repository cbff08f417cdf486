/*
 * Adapter payload: reload the video at the given media position of the listing's gallery row,
 * without rebinding the row.
 */
package com.dravador.listing.details

data class RefreshVideo(val position: Int)
