/*
 * Packs a list of overlay entities into a Parcel as a count followed by each entity written
 * inline, and rebuilds the list by reading that count and then that many entities.
 */
package com.dravador.stories.overlay.model

import android.os.Parcel
import android.os.Parcelable

data class OverlayInfo(val entities: List<EntityInfo>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(entities.size)
        entities.forEach {
            // Entities are written back to back without class names, so the reader must call
            // EntityInfo.CREATOR directly rather than readParcelable.
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverlayInfo> {
        override fun createFromParcel(parcel: Parcel): OverlayInfo {
            // The count sets both the list capacity and the number of reads: a count of 2 reads
            // two entities, and 0 gives an empty list.
            val size = parcel.readInt()
            return OverlayInfo(
                    ArrayList<EntityInfo>(size).apply {
                        repeat(size) { add(EntityInfo.CREATOR.createFromParcel(parcel)) }
                    }
            )
        }

        override fun newArray(size: Int): Array<OverlayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
