/*
 * Carries sharing and story context for a feed across Android component or process boundaries by
 * flattening its fields into a Parcel and rebuilding them in CREATOR. Both sides must handle
 * fields in the same order, because a Parcel stores values without field names.
 */
package com.dravador.models.feed

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.story.StoryCollectionStatus
import java.io.Serializable
import java.time.ZonedDateTime

data class FeedContext(
    val shared: Boolean,
    val sharedByUserName: String?,
    val sharedAt: ZonedDateTime?,
    val targetUrl: String?,
    val callerJustInVisitAt: ZonedDateTime?,
    val lastPostCreatedAt: ZonedDateTime?,
    val storyContent: String?,
    val storyCollectionStatus: StoryCollectionStatus?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here mirrors createFromParcel exactly, and shared is stored as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (shared) 1 else 0)
            writeString(sharedByUserName)
            writeSerializable(sharedAt as Serializable?)
            writeString(targetUrl)
            writeSerializable(callerJustInVisitAt as Serializable?)
            writeSerializable(lastPostCreatedAt as Serializable?)
            writeString(storyContent)
            // A presence flag comes before the enum name. A null status writes only 0, so the
            // reader skips the string.
            if (storyCollectionStatus != null) {
                writeInt(1)
                writeString(storyCollectionStatus.name)
            }
            else {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FeedContext> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // valueOf throws IllegalArgumentException if the stored name matches no
            // StoryCollectionStatus entry.
            FeedContext(readInt() != 0, readString(), readSerializable() as ZonedDateTime?,
                readString(), readSerializable() as ZonedDateTime?, readSerializable() as ZonedDateTime?,
                readString(), if (readInt() == 0) null else StoryCollectionStatus.valueOf(readString()!!))
        }

        override fun newArray(size: Int): Array<FeedContext?> {
            return arrayOfNulls(size)
        }
    }
}
