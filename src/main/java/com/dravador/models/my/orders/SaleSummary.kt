/*
 * Carries the summary of one sold order across Android Parcel boundaries by flattening its fields
 * into a Parcel and rebuilding them. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order. The nested Money, SizeItem, UserInfoDetails and optional
 * Rating values write and read their own data inline through their own parcel methods.
 */
package com.dravador.models.my.orders

import android.os.Parcel
import android.os.Parcelable

import com.dravador.models.domains.Money
import com.dravador.models.listing.size.SizeItem
import com.dravador.models.user.UserInfoDetails
import kotlinx.parcelize.parcelableCreator

data class SaleSummary(
    override val id: String,
    override val isBundle: Boolean,
    override val pictureUrl: String,
    override val title: String,
    override val totalPriceAmount: Money,
    override val state: String,
    override val userId: String,
    override val bundleSize: Int,
    override val rating: Rating?,
    override val sizeObj: SizeItem,
    override val displayStatus: String,
    override val statusIcon: String?,
    override val user: UserInfoDetails
): OrderSummary() {

    companion object CREATOR : Parcelable.Creator<SaleSummary> {
        override fun createFromParcel(parcel: Parcel): SaleSummary {
            // Arguments are read positionally, matching writeToParcel. The !! on each required
            // string throws NullPointerException if a null was written. statusIcon is the only
            // string allowed to be null.
            return SaleSummary(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<Money>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if(parcel.readInt() == 0) null else Rating.CREATOR.createFromParcel(parcel),
                SizeItem.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                UserInfoDetails.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SaleSummary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        dest.writeInt(if (isBundle) 1 else 0)
        dest.writeString(pictureUrl)
        dest.writeString(title)
        totalPriceAmount.writeToParcel(dest, flags)
        dest.writeString(state)
        dest.writeString(userId)
        dest.writeInt(bundleSize)
        // A 1 or 0 marker goes before the optional rating so the reader knows whether Rating data
        // follows. Without it, the sizeObj bytes would be misread as a Rating.
        if(rating != null) {
            dest.writeInt(1)
            rating.writeToParcel(dest, flags)
        }  else {
            dest.writeInt(0)
        }
        sizeObj.writeToParcel(dest, flags)
        dest.writeString(displayStatus)
        dest.writeString(statusIcon)
        user.writeToParcel(dest, flags)
    }
}
