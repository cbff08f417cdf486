/*
 * Describes a plurals resource picked by quantity, with optional format args; equality and hashing
 * compare args by content.
 */
package com.dravador.core.string

import androidx.annotation.PluralsRes

data class PluralResArgs(
    @PluralsRes
    val res: Int,
    val quantity: Int,
    val args: Array<Any>? = null
) : Format() {

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PluralResArgs

        if (res != other.res) return false
        if (quantity != other.quantity) return false
        // Null args equal only null args; two non-null arrays must match element by element.
        if (args != null) {
            if (other.args == null) return false
            if (!args.contentEquals(other.args)) return false
        } else if (other.args != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = res
        result = 31 * result + quantity
        // contentHashCode keeps hashing consistent with the content-based equals.
        result = 31 * result + (args?.contentHashCode() ?: 0)
        return result
    }
}
