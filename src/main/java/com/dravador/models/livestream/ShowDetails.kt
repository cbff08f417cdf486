/*
 * Carries the full description of a live show and flattens it to an Android Parcel and rebuilds
 * it, so it can move between components. writeToParcel writes the fields in one fixed order, and
 * Creator.createFromParcel reads them back in that same order as positional constructor arguments.
 * Lists and nullable counts are each written behind an int flag, and some lists also carry a size
 * prefix. Enums travel as their names. Any change to one side must be mirrored on the other, or
 * every later field will be misread.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Domain
import com.dravador.models.listing.closet.ClosetListingSummary
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.video.ListingVideo
import com.dravador.models.user.UserReference
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

/**
 * Only settings is mutable. writeToParcel writes whatever value settings holds at the moment it is
 * called.
 */
data class ShowDetails(
    val id: String,
    val title: String,
    val creator: UserReference,
    val hosts: List<UserReference>,
    val scheduledStartAt: ZonedDateTime,
    val scheduledEndAt: ZonedDateTime,
    val startAt: ZonedDateTime?,
    val endAt: ZonedDateTime?,
    val taggedPosts: List<ClosetListingSummary>?,
    val featuredPostIds: List<String>?,
    val coverShot: ListingImage,
    val status: ShowStatus,
    val liveViewerCount: Int?,
    val originDomain: Domain,
    val isBookmarked: Boolean,
    val showTags: List<String>?,
    val videos: List<ListingVideo>?,
    val showType: ShowType,
    var settings: ShowSettings,
    val postSubmissionsCount: Int?,
    val streamProvider: String?,
    val chatProvider: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every write below must line up, one for one, with a read in Creator.createFromParcel.
        with(parcel) {
            writeString(id)
            writeString(title)
            creator.writeToParcel(this, flags)
            // The reader uses this size to know how many UserReference entries to read next. For
            // example, two hosts are written as 2, then host A, then host B.
            writeInt(hosts.size)
            hosts.forEach {
                it.writeToParcel(this, flags)
            }
            // ZonedDateTime goes through Java serialization. startAt and endAt may be null, which
            // is why the reader casts those two to the nullable type.
            writeSerializable(scheduledStartAt)
            writeSerializable(scheduledEndAt)
            writeSerializable(startAt)
            writeSerializable(endAt)
            // A flag of 0 means null. A flag of 1 is followed by the size and then the items. So
            // an empty list is written as 1, 0 and comes back empty rather than null.
            if (taggedPosts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(taggedPosts.size)
                taggedPosts.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            // writeStringList takes null directly, and createStringArrayList returns null for it,
            // so no flag is needed here.
            writeStringList(featuredPostIds)
            coverShot.writeToParcel(this, flags)
            // The reader restores the enum with valueOf, which throws if it meets a name it does
            // not recognise.
            writeString(status.name)
            // writeInt cannot represent null, so a flag comes first. For example, 42 is written as
            // 1, 42 and null as just 0.
            if (liveViewerCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(liveViewerCount)
            }
            originDomain.writeToParcel(this, flags)
            // The reader treats any nonzero value as true.
            writeInt(if (isBookmarked) 1 else 0)
            writeStringList(showTags)
            if (videos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(videos.size)
                videos.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(showType.name)
            settings.writeToParcel(this, flags)
            if (postSubmissionsCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(postSubmissionsCount)
            }
            // writeString accepts null, and readString gives that null back.
            writeString(streamProvider)
            writeString(chatProvider)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShowDetails> = ShowDetails.Creator()
    }

    class Creator : Parcelable.Creator<ShowDetails> {
        override fun createFromParcel(parcel: Parcel): ShowDetails {
            // Kotlin evaluates these arguments left to right, so each flag read happens before the
            // value it guards.
            return ShowDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                UserReference.CREATOR.createFromParcel(parcel),
                arrayListOf<UserReference>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(UserReference.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readSerializable() as ZonedDateTime?,
                if (parcel.readInt() == 0) null
                else arrayListOf<ClosetListingSummary>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(ClosetListingSummary.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.createStringArrayList(),
                parcelableCreator<ListingImage>().createFromParcel(parcel),
                ShowStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                Domain.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null
                else arrayListOf<ListingVideo>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(ListingVideo.CREATOR.createFromParcel(parcel))
                    }
                },
                ShowType.valueOf(parcel.readString()!!),
                ShowSettings.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * The entries start as null and are filled by the Parcel framework.
         */
        override fun newArray(size: Int): Array<ShowDetails?> {
            return arrayOfNulls(size)
        }
    }

}
