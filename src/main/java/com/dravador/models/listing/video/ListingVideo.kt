/*
 * Holds one listing video (id, status, optional media and overlays) and copies it through Android
 * Parcels. writeToParcel and CREATOR.createFromParcel must visit fields in the same order: id,
 * then status name, then a presence flag and value for media, then a presence flag and value for
 * overlays. Status travels as its enum name, so reading throws IllegalArgumentException if that
 * name matches no VideoStatus constant.
 */
package com.dravador.models.listing.video

import android.os.Parcel
import android.os.Parcelable

import com.dravador.models.media.MediaContent
import com.dravador.models.media.overlay.Overlay

data class ListingVideo(
    val id: String,
    val status: VideoStatus,
    val media: MediaContent?,
    val overlays: List<Overlay>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses with(parcel), so the class's own fields need the this@ListingVideo qualifier to avoid
     * clashing with Parcel members.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(this@ListingVideo.id)
        writeString(this@ListingVideo.status.name)
        // Presence flag (0/1) precedes each nullable value
        val media = this@ListingVideo.media
        if (media == null) {
            writeInt(0)
        } else {
            writeInt(1)
            media.writeToParcel(this, flags)
        }
        val overlays = this@ListingVideo.overlays
        if (overlays == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A count precedes the items so the reader knows how many Overlay entries to read; an
            // empty list writes flag 1 and count 0.
            writeInt(overlays.size)
            for (overlay in overlays) {
                overlay.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ListingVideo> {
        override fun createFromParcel(parcel: Parcel): ListingVideo {
            // Reads in write order; the !! calls throw if id or status was written as null.
            return ListingVideo(
                id = parcel.readString()!!,
                status = parcel.readString()!!.let { VideoStatus.valueOf(it) },
                media = if (parcel.readInt() == 0) null else MediaContent.CREATOR.createFromParcel(parcel),
                overlays = if (parcel.readInt() != 0) {
                    // Reads the count written before the overlays and presizes the list with it.
                    val size = parcel.readInt()
                    val list = ArrayList<Overlay>(size)
                    for (i in 0 until size) {
                        list.add(Overlay.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<ListingVideo?> {
            return arrayOfNulls(size)
        }
    }
}
