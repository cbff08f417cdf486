/*
 * Wraps a single DraftDetails for passing through Android Parcels. The container writes no header
 * of its own, so its parcel layout is exactly that of DraftDetails.
 */
package com.dravador.models.listing.draft

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.listing.draft.details.DraftDetails

data class DraftContainer(val data: DraftDetails) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DraftContainer> {
        override fun createFromParcel(parcel: Parcel): DraftContainer {
            // Reads at the current parcel position with no flag, because writeToParcel never
            // writes one.
            return DraftContainer(DraftDetails.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DraftContainer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        data.writeToParcel(out, flags)
    }
}
