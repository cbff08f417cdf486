/*
 * Carries a story file's URI, its media type and whether it came from the gallery, written into a
 * Parcel field by field and rebuilt by the companion creator.
 */
package com.dravador.ui.fragments.camera.video

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.dravador.data_model.models.story.MediaType

data class LocalStory(val fileUri: Uri, val mediaType: MediaType, val fromGallery: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(fileUri, flags)
        parcel.writeString(mediaType.name)
        parcel.writeInt(if (fromGallery) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocalStory> {
        override fun createFromParcel(parcel: Parcel): LocalStory {
            // Reads fields in the order they were written: URI, enum name, then 1 or 0 for the
            // flag. valueOf throws if the stored name matches no MediaType constant.
            return LocalStory(
                parcel.readParcelable<Uri>(LocalStory::class.java.classLoader)!!,
                MediaType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LocalStory?> {
            return arrayOfNulls(size)
        }
    }
}
