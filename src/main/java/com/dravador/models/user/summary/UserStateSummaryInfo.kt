/*
 * Bundles a user's size availability, A/B segment, home domain, external id and data-sale flag
 * into one Parcelable value so it can be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, and each hands the segment
 * and domain to that type's own parcel code.
 */
package com.dravador.models.user.summary

import android.os.Parcel
import android.os.Parcelable

import com.dravador.models.domains.Domain

data class UserStateSummaryInfo(
    val sizeAvailability: SizeAvailability,
    val abSegment: Segment,
    val homeDomain: Domain,
    val externalUserId: String,
    val isDataSaleBlocked: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The enum is stored by constant name; on read, valueOf throws if the name matches no
            // constant, and the !! throws if the string comes back null.
            writeString(sizeAvailability.name)
            abSegment.writeToParcel(this, flags)
            homeDomain.writeToParcel(this, flags)
            writeString(externalUserId)
            // Booleans are stored as an int, 1 for true and 0 for false; on read, any non-zero
            // value becomes true.
            writeInt(if (isDataSaleBlocked) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserStateSummaryInfo> =
            object : Parcelable.Creator<UserStateSummaryInfo> {
                override fun createFromParcel(parcel: Parcel): UserStateSummaryInfo =
                    UserStateSummaryInfo(
                        SizeAvailability.valueOf(parcel.readString()!!),
                        Segment.CREATOR.createFromParcel(parcel),
                        Domain.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<UserStateSummaryInfo?> =
                    arrayOfNulls(size)
            }
    }
}
