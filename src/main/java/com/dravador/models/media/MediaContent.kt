/*
 * Holds one media item with optional video, image and thumbnail parts, and converts it to and from
 * an Android Parcel. writeToParcel writes the fields in a fixed order, and createFromParcel reads
 * them back in that same order. Any field added, removed or reordered in one must be changed the
 * same way in the other.
 */
package com.dravador.models.media

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.media.content.ImageContent
import com.dravador.models.media.content.ThumbnailContent
import com.dravador.models.media.content.VideoContent
import java.time.Duration
import java.time.ZonedDateTime

data class MediaContent(
    val id: String?,
    val mediaType: MediaType,
    val videoContent: VideoContent?,
    val imageContent: ImageContent?,
    val thumbnailContent: ThumbnailContent?,
    val processedAt: ZonedDateTime?,
    val duration: Duration,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(id)
        // The type is stored by its enum name so valueOf can restore it; renaming a constant makes
        // reading fail.
        parcel.writeString(mediaType.name)
        // Each optional part starts with an int marker, 0 for absent and 1 for present, which
        // createFromParcel checks before calling that part's own creator.
        if (videoContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videoContent.writeToParcel(parcel, flags)
        }

        if (imageContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageContent.writeToParcel(parcel, flags)
        }

        if (thumbnailContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thumbnailContent.writeToParcel(parcel, flags)
        }
        // Both time values use Java serialization; processedAt may be null, but duration is cast
        // back as non-null.
        parcel.writeSerializable(processedAt)
        parcel.writeSerializable(duration)
    }

    companion object CREATOR : Parcelable.Creator<MediaContent> {
        override fun createFromParcel(parcel: Parcel): MediaContent {
            return MediaContent(
                parcel.readString(),
                MediaType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else VideoContent.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ImageContent.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ThumbnailContent.createFromParcel(parcel),
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readSerializable() as Duration
            )
        }

        override fun newArray(size: Int): Array<MediaContent?> {
            return arrayOfNulls(size)
        }
    }
}
