/*
 * Groups a listing id with its liked flag, a position and a float named middleOfLike.
 */
package com.dravador.similar.grid

data class LikeInfo(
    val listingId: String,
    val isLiked: Boolean,
    val position: Int,
    val middleOfLike: Float
)
