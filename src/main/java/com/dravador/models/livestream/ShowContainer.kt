/*
 * Parcels a show's details together with optional metadata. The details are written first. Then an
 * int flag follows: 0 marks missing meta, and 1 is followed by meta's own fields.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable

data class ShowContainer(val show: ShowDetails, val meta: ShowMeta?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShowContainer> {
        override fun createFromParcel(parcel: Parcel): ShowContainer {
            val show = ShowDetails.CREATOR.createFromParcel(parcel)
            // The flag is read only after the details, because writeToParcel wrote them first. A 0
            // returns null meta without reading anything more.
            return if (parcel.readInt() == 0)
                ShowContainer(show, null)
            else ShowContainer(show, ShowMeta.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ShowContainer?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        show.writeToParcel(parcel, flags)
        if (meta == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0
}
