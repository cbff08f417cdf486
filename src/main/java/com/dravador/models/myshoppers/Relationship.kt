/*
 * Holds one buyer-seller relationship, with its activity counts and the buyer's profile details,
 * and packs it into an Android Parcel and back. writeToParcel and createFromParcel must handle the
 * fields in exactly the same order and with the same types, because a Parcel carries no field
 * names.
 */
package com.dravador.models.myshoppers

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class Relationship(
    val buyerId: String,
    val sellerId: String,
    val likeCount: Int,
    val bundlePostCount: Int,
    val bundleCommentCount: Int,
    val orderCount: Int,
    val lastBuyerActivityAt: ZonedDateTime?,
    val lastBuyerActivityType: ActivityType?,
    val lastSellerActivityAt: ZonedDateTime?,
    val buyerUsername: String,
    val buyerDisplayHandle: String,
    val buyerFullName: String,
    val buyerFbUserId: String?,
    val buyerPictureUrl: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(buyerId)
            writeString(sellerId)
            writeInt(likeCount)
            writeInt(bundlePostCount)
            writeInt(bundleCommentCount)
            writeInt(orderCount)
            // ZonedDateTime goes through writeSerializable, which also accepts null.
            writeSerializable(lastBuyerActivityAt)
            // The nullable enum is written as an int flag: 1 followed by its name, or a lone 0, so
            // the reader knows whether a string follows.
            if (lastBuyerActivityType != null) {
                writeInt(1)
                writeString(lastBuyerActivityType.name)
            } else {
                writeInt(0)
            }
            writeSerializable(lastSellerActivityAt)
            writeString(buyerUsername)
            writeString(buyerDisplayHandle)
            writeString(buyerFullName)
            writeString(buyerFbUserId)
            writeString(buyerPictureUrl)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Relationship> {
        override fun createFromParcel(parcel: Parcel): Relationship {
            // Non-null string fields are asserted with !!, so a null in any of those slots throws
            // NullPointerException. Only buyerFbUserId is read as nullable.
            return Relationship(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The stored name goes through valueOf, so it must be a constant name such as
                    // LIKE, not the server string like.
                    ActivityType.valueOf(parcel.readString()!!)
                },
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Relationship?> {
            return arrayOfNulls(size)
        }
    }
}
