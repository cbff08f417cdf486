/*
 * Holds the supporting text shown with an offer, parsed by Gson, with `sub_title` mapped to
 * `subTitle`. Equality and hashing cover all four fields, and `ratings` is the only optional one.
 */
package com.dravador.data.meta

import com.google.gson.annotations.SerializedName

data class SupplementalInfo(val title: String,
                            @SerializedName("sub_title") val subTitle: String,
                            val icon: String,
                            val ratings: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupplementalInfo) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (icon != other.icon) return false
        if (ratings != other.ratings) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + icon.hashCode()
        // A null `ratings` adds 0, so it hashes the same as a ratings string whose hash is 0.
        result = 31 * result + (ratings?.hashCode() ?: 0)
        return result
    }
}
