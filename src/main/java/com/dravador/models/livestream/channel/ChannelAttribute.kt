/*
 * Defines the live-show channel attributes as Parcelable data classes so they can be passed
 * between Android components. Each attribute carries a ChannelAttributeType and a lastUpdateTs,
 * plus one typed payload: a nested Parcelable, a list of them, a list of strings or a small
 * settings or count record. Every writer emits the type's enum name, then the timestamp, then the
 * payload, and the matching Parcel constructor reads the fields back in exactly that order. The
 * Parcel holds no field tags, so if the order or the field set in one method changes, the other
 * must change the same way. Otherwise later reads fall out of step.
 */
package com.dravador.models.livestream.channel

import android.os.Parcel
import android.os.Parcelable

import com.dravador.models.livestream.FeaturedHost
import com.dravador.models.livestream.HostInvitation
import com.dravador.models.livestream.HostSuggestedShow
import com.dravador.models.livestream.ShowFeaturedListing
import com.dravador.models.livestream.auction.AuctionChannelAttribute
import com.dravador.models.livestream.polls.PollState

/**
 * Common shape for every attribute. The type is stored in each instance and written into the
 * Parcel, but the concrete class is fixed by whichever CREATOR reads it, not by that stored type.
 */
interface ChannelAttribute : Parcelable {
    val type: ChannelAttributeType
    val lastUpdateTs: Long

    /**
     * Attribute whose payload is an ordered list of host invitations, written with a count prefix
     * followed by each element.
     */
    data class HostInvitations(
        override val type: ChannelAttributeType,
        override val lastUpdateTs: Long,
        val invitations: List<HostInvitation>,
    ) : ChannelAttribute {
        /**
         * Reads in the same order writeToParcel writes. valueOf throws IllegalArgumentException
         * for a name that is not an enum constant, and the !! throws if the string read is null.
         */
        constructor(parcel: Parcel) : this(
            type = ChannelAttributeType.valueOf(parcel.readString()!!),
            lastUpdateTs = parcel.readLong(),
            invitations = parcel.readInt().let { size ->
                ArrayList<HostInvitation>(size).apply {
                    for (i in 0 until size) {
                        // Each element is rebuilt by the element type's own CREATOR, which reads
                        // exactly the bytes that element's writeToParcel wrote. That keeps the
                        // parcel position aligned for the next element.
                        add(HostInvitation.CREATOR.createFromParcel(parcel))
                    }
                }
            },
        )

        /**
         * The write order must stay type, timestamp, count, elements, to mirror the constructor
         * above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeLong(lastUpdateTs)
            // The size is written first because nested Parcelables carry no terminator. Without it
            // the reader could not tell where the list ends.
            parcel.writeInt(invitations.size)
            invitations.forEach { it.writeToParcel(parcel, flags) }
        }

        /**
         * Returns 0, meaning the content holds no file descriptors. The same holds for every class
         * in this interface.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HostInvitations> {
                override fun createFromParcel(parcel: Parcel) =
                    HostInvitations(parcel)

                // Used by the framework when unparceling arrays. Slots start null and are filled
                // by the caller.
                override fun newArray(size: Int): Array<HostInvitations?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Attribute with a single nested suggested-show payload. Its record follows the timestamp
     * directly, with no length or presence marker, so it can never be null.
     */
    data class HostSuggestedShowData(
        override val type: ChannelAttributeType,
        override val lastUpdateTs: Long,
        val data: HostSuggestedShow,
    ) : ChannelAttribute {
        /**
         * The nested payload is read last, after type and timestamp, to match writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            type = ChannelAttributeType.valueOf(parcel.readString()!!),
            lastUpdateTs = parcel.readLong(),
            data = HostSuggestedShow.CREATOR.createFromParcel(parcel),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeLong(lastUpdateTs)
            data.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HostSuggestedShowData> {
                override fun createFromParcel(parcel: Parcel) =
                    HostSuggestedShowData(parcel)

                override fun newArray(size: Int): Array<HostSuggestedShowData?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Attribute carrying one poll's data. It is laid out like HostSuggestedShowData: type,
     * timestamp, then the nested PollData record.
     */
    data class Poll(
        override val type: ChannelAttributeType,
        override val lastUpdateTs: Long,
        val data: PollState.PollData,
    ) : ChannelAttribute {
        constructor(parcel: Parcel) : this(
            type = ChannelAttributeType.valueOf(parcel.readString()!!),
            lastUpdateTs = parcel.readLong(),
            data = PollState.PollData.CREATOR.createFromParcel(parcel),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeLong(lastUpdateTs)
            data.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Poll> {
                override fun createFromParcel(parcel: Parcel) =
                    Poll(parcel)

                override fun newArray(size: Int): Array<Poll?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Attribute listing featured show listings. It uses the same count-prefixed list layout as
     * HostInvitations.
     */
    data class FeaturedListings(
        override val type: ChannelAttributeType,
        override val lastUpdateTs: Long,
        val listings: List<ShowFeaturedListing>,
    ) : ChannelAttribute {
        /**
         * The element count comes first, then that many ShowFeaturedListing records, each read by
         * its CREATOR in turn.
         */
        constructor(parcel: Parcel) : this(
            type = ChannelAttributeType.valueOf(parcel.readString()!!),
            lastUpdateTs = parcel.readLong(),
            listings = parcel.readInt().let { size ->
                ArrayList<ShowFeaturedListing>(size).apply {
                    for (i in 0 until size) {
                        add(ShowFeaturedListing.CREATOR.createFromParcel(parcel))
                    }
                }
            },
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeLong(lastUpdateTs)
            parcel.writeInt(listings.size)
            listings.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FeaturedListings> {
                override fun createFromParcel(parcel: Parcel) =
                    FeaturedListings(parcel)

                override fun newArray(size: Int): Array<FeaturedListings?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Attribute listing featured hosts, using the same count-prefixed list layout as the other
     * list attributes.
     */
    data class FeaturedHosts(
        override val type: ChannelAttributeType,
        override val lastUpdateTs: Long,
        val hosts: List<FeaturedHost>,
    ) : ChannelAttribute {
        constructor(parcel: Parcel) : this(
            type = ChannelAttributeType.valueOf(parcel.readString()!!),
            lastUpdateTs = parcel.readLong(),
            hosts = parcel.readInt().let { size ->
                ArrayList<FeaturedHost>(size).apply {
                    for (i in 0 until size) {
                        add(FeaturedHost.CREATOR.createFromParcel(parcel))
                    }
                }
            },
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeLong(lastUpdateTs)
            parcel.writeInt(hosts.size)
            hosts.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FeaturedHosts> {
                override fun createFromParcel(parcel: Parcel) =
                    FeaturedHosts(parcel)

                override fun newArray(size: Int): Array<FeaturedHosts?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Attribute holding the show's settings flags.
     */
    data class ShowSettingsItem(
        override val type: ChannelAttributeType,
        override val lastUpdateTs: Long,
        val data: ShowSettingsData
    ) : ChannelAttribute {
        constructor(parcel: Parcel) : this(
            type = ChannelAttributeType.valueOf(parcel.readString()!!),
            lastUpdateTs = parcel.readLong(),
            data = ShowSettingsData(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeLong(lastUpdateTs)
            data.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowSettingsItem> {
                override fun createFromParcel(parcel: Parcel) = ShowSettingsItem(parcel)

                override fun newArray(size: Int): Array<ShowSettingsItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Plain payload record, not a ChannelAttribute, so it writes no type or timestamp of its own.
     */
    data class ShowSettingsData(
        val isPostSubmissionsEnabled: Boolean,
        val isGuestListingSlideShowEnabled: Boolean
    ) : Parcelable {
        /**
         * Booleans travel as ints. Any nonzero value reads as true, so a stored 1 or 5 both give
         * true and only 0 gives false.
         */
        constructor(parcel: Parcel) : this(
            isPostSubmissionsEnabled = parcel.readInt() != 0,
            isGuestListingSlideShowEnabled = parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes 1 or 0 in the same field order the constructor reads: post submissions first,
            // slideshow second.
            parcel.writeInt(if (isPostSubmissionsEnabled) 1 else 0)
            parcel.writeInt(if (isGuestListingSlideShowEnabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowSettingsData> {
                override fun createFromParcel(parcel: Parcel) = ShowSettingsData(parcel)

                override fun newArray(size: Int): Array<ShowSettingsData?> = arrayOfNulls(size)
            }
        }
    }
    /**
     * Attribute wrapping a tagged-listing count. It uses the same type, timestamp, payload layout
     * as the other single-payload attributes.
     */
    data class TaggedListingCountData(
        override val type: ChannelAttributeType,
        override val lastUpdateTs: Long,
        val data: TaggedListingCount,
    ) : ChannelAttribute {
        constructor(parcel: Parcel) : this(
            type = ChannelAttributeType.valueOf(parcel.readString()!!),
            lastUpdateTs = parcel.readLong(),
            data = TaggedListingCount(parcel),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeLong(lastUpdateTs)
            data.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TaggedListingCountData> {
                override fun createFromParcel(parcel: Parcel) =
                    TaggedListingCountData(parcel)

                override fun newArray(size: Int): Array<TaggedListingCountData?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Payload holding one int count, written and read as a single int with no range check, so zero
     * or negative values pass through unchanged.
     */
    data class TaggedListingCount(
        val count: Int
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            count = parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(count)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TaggedListingCount> {
                override fun createFromParcel(parcel: Parcel) = TaggedListingCount(parcel)

                override fun newArray(size: Int): Array<TaggedListingCount?> = arrayOfNulls(size)
            }
        }

    }

    /**
     * Attribute reporting the show's status through a nested ShowStatusMessageData.
     */
    data class ShowStatusMessage(
        override val type: ChannelAttributeType,
        override val lastUpdateTs: Long,
        val data: ShowStatusMessageData,
    ) : ChannelAttribute {
        constructor(parcel: Parcel) : this(
            type = ChannelAttributeType.valueOf(parcel.readString()!!),
            lastUpdateTs = parcel.readLong(),
            data = ShowStatusMessageData(parcel),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeLong(lastUpdateTs)
            data.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowStatusMessage> {
                override fun createFromParcel(parcel: Parcel) =
                    ShowStatusMessage(parcel)

                override fun newArray(size: Int): Array<ShowStatusMessage?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Payload storing one ShowStatusType. In a Parcel it is kept as the enum constant's name.
     */
    data class ShowStatusMessageData(
        val status: ShowStatusType,
    ) : Parcelable {
        /**
         * Reads the constant name, such as "IN_PROGRESS", not the server string "in_progress".
         * Passing the server string to valueOf would throw IllegalArgumentException.
         */
        constructor(parcel: Parcel) : this(
            status = ShowStatusType.valueOf(parcel.readString()!!),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes name rather than server, so the round trip matches the valueOf call in the
            // constructor.
            parcel.writeString(status.name)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowStatusMessageData> {
                override fun createFromParcel(parcel: Parcel) =
                    ShowStatusMessageData(parcel)

                override fun newArray(size: Int): Array<ShowStatusMessageData?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Each constant pairs with a lowercase server string. The parcel code here never reads or
     * writes that string.
     */
    enum class ShowStatusType(val server: String) {
        IN_PROGRESS("in_progress"),
        COMPLETED("completed"),
        ADMIN_MODERATED("admin_moderated")
    }

    /**
     * Attribute carrying the count of viewer post submissions in a ViewerPostSubmissionsData
     * payload.
     */
    data class ViewerPostSubmissionsItem(
        override val type: ChannelAttributeType,
        override val lastUpdateTs: Long,
        val data: ViewerPostSubmissionsData
    ) : ChannelAttribute {
        constructor(parcel: Parcel) : this(
            type = ChannelAttributeType.valueOf(parcel.readString()!!),
            lastUpdateTs = parcel.readLong(),
            data = ViewerPostSubmissionsData(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeLong(lastUpdateTs)
            data.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ViewerPostSubmissionsItem> {
                override fun createFromParcel(parcel: Parcel) =
                    ViewerPostSubmissionsItem(parcel)

                override fun newArray(size: Int): Array<ViewerPostSubmissionsItem?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Count payload, parceled as a single int in the same way as TaggedListingCount.
     */
    data class ViewerPostSubmissionsData(
        val count: Int
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            count = parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(count)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ViewerPostSubmissionsData> {
                override fun createFromParcel(parcel: Parcel) = ViewerPostSubmissionsData(parcel)

                override fun newArray(size: Int): Array<ViewerPostSubmissionsData?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Attribute listing muted user ids. Unlike the other list attributes, it relies on the
     * platform's string-list encoding, which writes its own length, instead of a manual count
     * loop.
     */
    data class MutedUsers(
        override val type: ChannelAttributeType,
        override val lastUpdateTs: Long,
        val userIds: List<String>
    ) : ChannelAttribute {
        constructor(parcel: Parcel) : this(
            type = ChannelAttributeType.valueOf(parcel.readString()!!),
            lastUpdateTs = parcel.readLong(),
            userIds = parcel.createStringArrayList()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeLong(lastUpdateTs)
            // Writes the list in the format that createStringArrayList reads back in the
            // constructor.
            parcel.writeStringList(userIds)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MutedUsers> {
                override fun createFromParcel(parcel: Parcel) = MutedUsers(parcel)

                override fun newArray(size: Int): Array<MutedUsers?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Standalone payload of muted user ids. Its wire format equals the tail of MutedUsers after
     * the type and timestamp.
     */
    data class MutedUsersData(
        val userIds: List<String>
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            userIds = parcel.createStringArrayList()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(userIds)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MutedUsersData> {
                override fun createFromParcel(parcel: Parcel) = MutedUsersData(parcel)

                override fun newArray(size: Int): Array<MutedUsersData?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Attribute holding the current auction's state as a nested AuctionChannelAttribute record.
     */
    data class CurrentAuction(
        override val type: ChannelAttributeType,
        override val lastUpdateTs: Long,
        val auction: AuctionChannelAttribute
    ) : ChannelAttribute {
        constructor(parcel: Parcel) : this(
            type = ChannelAttributeType.valueOf(parcel.readString()!!),
            lastUpdateTs = parcel.readLong(),
            auction = AuctionChannelAttribute.CREATOR.createFromParcel(parcel)
        )

        /**
         * Same order as the constructor: type name, timestamp, then the nested auction record.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeLong(lastUpdateTs)
            auction.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CurrentAuction> {
                override fun createFromParcel(parcel: Parcel) = CurrentAuction(parcel)

                override fun newArray(size: Int): Array<CurrentAuction?> = arrayOfNulls(size)
            }
        }
    }
}
