/*
 * Parcels a target Money followed by an optional footer string. Creator reads them back in the
 * same order, because a Parcel stores no field names.
 */
package com.dravador.models.listing.presentation.edit

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.parcelableCreator

data class EditPriceDrop(
    val targetPrice: Money,
    val footerText: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            // Money writes its own fields first, and Money.CREATOR must consume exactly those
            // before readString runs.
            targetPrice.writeToParcel(it, flags)
            // writeString accepts null, and readString then returns null.
            it.writeString(footerText)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EditPriceDrop> {
        override fun createFromParcel(parcel: Parcel): EditPriceDrop {
            return EditPriceDrop(
                parcelableCreator<Money>().createFromParcel(parcel), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EditPriceDrop?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditPriceDrop> = Creator()
    }
}
