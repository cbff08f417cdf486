package com.dravador.models.user.session

import android.os.Parcel
import android.os.Parcelable

/**
 * This holds both the currently selected pinterest boards for content saved to both self
 * and others.
 */
data class PinterestSettings(
    /** The current board under the self panel that will have items pinned to it. */
    val selfBoard: PinterestBoard?,
    /** The current board under the others panel that will have items pinned to it. */
    val othersBoard: PinterestBoard?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1/0 presence flag goes before each board, so a null board adds nothing more.
        // createFromParcel reads that flag before each board.
        if (selfBoard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selfBoard.writeToParcel(parcel, flags)
        }

        if (othersBoard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            othersBoard.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PinterestSettings> {
            // Arguments are evaluated in order, so the self flag and board are read before the
            // others flag and board, matching the write order.
            override fun createFromParcel(parcel: Parcel) = PinterestSettings(
                if (parcel.readInt() == 0) null else PinterestBoard.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PinterestBoard.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<PinterestSettings>(size)
        }
    }
}
