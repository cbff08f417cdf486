/*
 * Reads the JSON "data" array as the list of boards.
 */
package com.dravador.utils.meta_data

import com.google.gson.annotations.SerializedName

data class PinterestBoardList(
    @SerializedName("data")
    val boards: List<PinterestBoard>
)
