/*
 * Holds one purchase order's summary fields and flattens them into an Android Parcel so the object
 * can be passed between components. writeToParcel emits the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two must always change
 * together. The nullable nested objects rating and reListDeepLink are each preceded by an int
 * flag, 1 when present and 0 when absent. statusIcon relies on Parcel's own handling of null
 * strings.
 */
package com.dravador.models.my.orders

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import com.dravador.models.listing.size.SizeItem
import com.dravador.models.target.Target
import com.dravador.models.user.UserInfoDetails
import kotlinx.parcelize.parcelableCreator

data class PurchaseSummary(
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
    override val user: UserInfoDetails,
    val reListAllowed: Boolean,
    val reListDeepLink: Target?
) : OrderSummary(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (isBundle) 1 else 0)
        out.writeString(pictureUrl)
        out.writeString(title)
        totalPriceAmount.writeToParcel(out, flags)
        out.writeString(state)
        out.writeString(userId)
        out.writeInt(bundleSize)
        // A presence flag comes before the nested rating so the reader knows whether Rating data
        // follows; a null rating writes only the 0.
        rating?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        sizeObj.writeToParcel(out, flags)
        out.writeString(displayStatus)
        out.writeString(statusIcon)
        user.writeToParcel(out, flags)
        out.writeInt(if (reListAllowed) 1 else 0)
        reListDeepLink?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    class Creator : Parcelable.Creator<PurchaseSummary> {
        /**
         * Reads each value in the same order it was written; the !! calls throw if a non-null
         * string field comes back null, such as from a parcel written in a different layout.
         */
        override fun createFromParcel(parcel: Parcel): PurchaseSummary =
            PurchaseSummary(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<Money>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Rating.CREATOR.createFromParcel(parcel)
                },
                SizeItem.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                UserInfoDetails.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                    Target.CREATOR.createFromParcel(parcel)
                } else null
            )

        override fun newArray(size: Int): Array<PurchaseSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseSummary> = Creator()
    }
}
