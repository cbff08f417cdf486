/*
 * Parcelable listing availability options, each carrying a fixed default status string, so a
 * choice can be passed between Android components.
 */
package com.dravador.listing.editor.availability

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

sealed class Availability : Parcelable {
    abstract val status: String

    @Parcelize
    data class ForSale(
        override val status: String = "available"
    ) : Availability()

    @Parcelize
    data class NotForSale(
        override val status: String = "not_for_sale"
    ) : Availability()

    /**
     * Unlike the other options, this one must always carry a drop time.
     */
    @Parcelize
    data class DroppingSoon(
        override val status: String = "coming_soon",
        val selectedDropTime: ZonedDateTime
    ) : Availability()
}
