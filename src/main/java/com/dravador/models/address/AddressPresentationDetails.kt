/*
 * Holds an optional promo banner and an optional domain-support flag, and copies them to and from
 * a Parcel. Parcel stores no field names, so writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order.
 */
package com.dravador.models.address

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.presentation.banner.PromoBanner

data class AddressPresentationDetails (
    val promoBanner: PromoBanner?,
    val domainSupported: Boolean?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressPresentationDetails> = Creator()
    }

    class Creator : Parcelable.Creator<AddressPresentationDetails> {
        override fun createFromParcel(parcel: Parcel): AddressPresentationDetails {
            // Each nullable field is preceded by a presence flag
            return AddressPresentationDetails(
                if (parcel.readInt() == 0) null else PromoBanner.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<AddressPresentationDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {source ->
            if (promoBanner == null) {
                source.writeInt(0)
            } else {
                source.writeInt(1)
                // The banner is written inline through its own writeToParcel, with no class name,
                // so the reader has to call PromoBanner.CREATOR directly.
                promoBanner.writeToParcel(source, flags)
            }
            if (domainSupported == null) {
                source.writeInt(0)
            } else {
                source.writeInt(1)
                // A nullable Boolean takes up to two ints: true writes 1 then 1, false writes 1
                // then 0, and null writes only 0. createFromParcel turns each of these back into
                // true, false or null.
                source.writeInt(if(domainSupported) 1 else 0)
            }
        }
    }


}
