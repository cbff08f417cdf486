package com.dravador.core.string

import androidx.annotation.StringRes

/**
 * The args are spread as varargs into getString, so their order must match the placeholders. A
 * plain class, since a data class cannot take vararg; equality is by res and args content.
 */
class StringResArgs(
    @StringRes
    val res: Int,
    vararg val args: Any
) : Format() {

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StringResArgs

        if (res != other.res) return false
        if (!args.contentEquals(other.args)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = res
        result = 31 * result + args.contentHashCode()
        return result
    }
}
