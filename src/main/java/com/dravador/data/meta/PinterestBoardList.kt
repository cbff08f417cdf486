/*
 * Wraps the board list that Gson reads from the JSON key `data`.
 */
package com.dravador.data.meta

import com.google.gson.annotations.SerializedName

data class PinterestBoardList(@SerializedName("data") val boards: List<PinterestBoard>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinterestBoardList) return false

        // List equality compares boards element by element, in order.
        if (boards != other.boards) return false

        return true
    }

    override fun hashCode(): Int {
        return boards.hashCode()
    }
}
