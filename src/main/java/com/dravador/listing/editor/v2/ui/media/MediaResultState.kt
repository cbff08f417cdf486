/*
 * Carries picked local images and videos, where a null list differs from an empty one, plus
 * whether they came from the camera. Parcelling is written by hand. Each list is written as a
 * presence flag (0 for null, 1 for present), then its size, then each element, and fromCamera
 * comes last as an int. The CREATOR reads the fields back in exactly that order, so a change on
 * one side must be made on the other.
 */
package com.dravador.listing.editor.v2.ui.media

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MediaResultState(
    val pickedImages: List<MediaState.Image.Local>?,
    val pickedVideos: List<MediaState.Video.Local>?,
    val fromCamera: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, two picked images are written as 1, 2, and then both elements.
        if (pickedImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pickedImages.size)
            pickedImages.forEach { it.writeToParcel(parcel, flags) }
        }

        if (pickedVideos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pickedVideos.size)
            pickedVideos.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeInt(if (fromCamera) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaResultState> {
            override fun createFromParcel(parcel: Parcel): MediaResultState {
                val pickedImages: List<MediaState.Image.Local>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    buildList {
                        // (0 until n).count() equals n, and a size of zero or less yields an empty
                        // list.
                        repeat((0 until parcel.readInt()).count()) {
                            add(parcelableCreator<MediaState.Image.Local>().createFromParcel(parcel))
                        }
                    }
                }

                val pickedVideos: List<MediaState.Video.Local>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    buildList {
                        repeat((0 until parcel.readInt()).count()) {
                            add(parcelableCreator<MediaState.Video.Local>().createFromParcel(parcel))
                        }
                    }
                }

                // Any nonzero int reads back as true.
                val fromCamera = parcel.readInt() != 0

                return MediaResultState(pickedImages, pickedVideos, fromCamera)
            }

            override fun newArray(size: Int): Array<MediaResultState?> {
                return arrayOfNulls(size)
            }

        }

    }
}
