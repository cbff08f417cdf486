/*
 * The user's closet activity that the closet stats widget shows: available listings, shares of
 * the user's own and others' closets, new closets shared, people recruited, and the progress and
 * eligibility of the user's current goal.
 */
package com.dravador.models.closetstats

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClosetStats(
    val availableListings: Int,
    val rollingSelfShares: Int,
    val shares: Int,
    val directShares: Int,
    val newClosetsShared: Int,
    val poshRecruited: Int,
    val percentageProgress: Float?,
    val eligibility: String
) : Parcelable {

    companion object {
        /**
         * What the widget shows before any stats arrive: nothing counted, no progress.
         */
        @JvmField
        val DEFAULT = ClosetStats(0, 0, 0, 0, 0, 0, null, "")
    }
}
