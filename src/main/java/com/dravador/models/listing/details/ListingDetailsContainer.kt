/*
 * Bundles listing details with optional presentation and meta data, and flattens them into an
 * Android Parcel. The details are written first. Each optional part follows as an int flag, 0 for
 * absent and 1 for present, then that part's own fields when present. createFromParcel must
 * consume this sequence in exactly the order writeToParcel produced it.
 */
package com.dravador.models.listing.details

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.listing.meta.ListingDetailsMeta
import com.dravador.models.listing.presentation.ListingDetailsPresentation

data class ListingDetailsContainer(
    val data: ListingDetails,
    val presentation: ListingDetailsPresentation?,
    val meta: ListingDetailsMeta?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ListingDetailsContainer> {
        override fun createFromParcel(parcel: Parcel): ListingDetailsContainer =
            ListingDetailsContainer(
                ListingDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ListingDetailsPresentation.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else ListingDetailsMeta.CREATOR.createFromParcel(
                    parcel
                )
            )


        override fun newArray(size: Int): Array<ListingDetailsContainer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        data.writeToParcel(out, flags)
        // A null part costs only the single 0 flag, with no fields after it.
        if (presentation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            presentation.writeToParcel(out, flags)
        }
        if (meta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            meta.writeToParcel(out, flags)
        }
    }


}
