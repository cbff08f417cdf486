/*
 * Carries an optional offer shipping discount type and an optional earnings amount, flattening
 * both into an Android Parcel and rebuilding them in the same field order, since a Parcel stores
 * no field names.
 */
package com.dravador.models.listing.meta

import android.os.Parcel
import android.os.Parcelable

import com.dravador.models.domains.Money
import kotlinx.parcelize.parcelableCreator

data class ListingDetailsMeta(
    val offerShippingDiscountType: String?,
    val earningsAmount: Money?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerShippingDiscountType)
        // A 0 or 1 flag comes first so createFromParcel knows whether Money data follows; a null
        // amount writes only the 0.
        if (earningsAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            earningsAmount.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListingDetailsMeta> {
        override fun createFromParcel(parcel: Parcel): ListingDetailsMeta {
            return ListingDetailsMeta(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ListingDetailsMeta?> {
            return arrayOfNulls(size)
        }
    }
}
