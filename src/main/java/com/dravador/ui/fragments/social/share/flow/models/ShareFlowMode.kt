/*
 * Models each kind of content a share flow can target as one variant of a sealed, Parcelable
 * hierarchy. Every variant supplies an id, a type string, an optional remote image URL, tracking
 * and action strings, and builds the API path for its external share content from the service ids
 * it is given. Each variant writes its constructor values to a Parcel in a fixed order, and its
 * CREATOR reads them back in that same order, so the two sides must be changed together. Mutable
 * body properties such as listingSummary and referralData are never parceled and come back null
 * after a round trip.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.os.Parcel
import android.os.Parcelable
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.Referral

/**
 * Being sealed lets callers branch over the variants with an exhaustive when.
 */
sealed class ShareFlowMode : Parcelable {
    /**
     * The ids argument is inserted verbatim into the ext_service_ids query parameter with no
     * encoding, e.g. ListingMode("42").contentUrl("fb") yields
     * "/api/posts/42/ext_share_content?ext_service_ids=fb".
     */
    abstract fun contentUrl(ids: String): String
    abstract val id: String
    abstract val type: String
    abstract val remoteImageUrl: String?
    abstract val trackingScreenValue: String
    abstract val action: String

    /**
     * A stateless singleton whose values are all empty strings, including the nullable
     * remoteImageUrl, which is never null here.
     */
    object NoFlowMode : ShareFlowMode() {
        override fun contentUrl(ids: String): String = ""
        override val id: String = ""
        override val type: String = ""
        override val remoteImageUrl: String? = ""
        override val trackingScreenValue: String = ""
        override val action: String = ""

        override fun describeContents() = 0
        /**
         * A single int is written so the parcel is not empty; createFromParcel consumes it so
         * reads stay aligned.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NoFlowMode> {
            override fun createFromParcel(source: Parcel): NoFlowMode {
                source.readInt() // placeholder value; the single instance is returned
                // Returning the existing instance keeps equality with NoFlowMode, which is
                // identity-based for an object, true after unparceling.
                return NoFlowMode
            }
            override fun newArray(size: Int) = arrayOfNulls<NoFlowMode>(size)
        }
    }

    data class ListingMode(val listingId: String, override val remoteImageUrl: String? = null) : ShareFlowMode() {
        /**
         * Declared in the body, so it is left out of the data class equals, hashCode and copy and
         * is not written to the parcel.
         */
        var listingSummary: ListingSummary? = null

        override val id = listingId
        override val type = "listing"
        override val trackingScreenValue = "li_s"
        override val action = "sh_l"

        override fun contentUrl(ids: String) = String.format(
                "/api/posts/%s/ext_share_content?ext_service_ids=%s",
                listingId, ids)

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(listingId)
            dest.writeString(remoteImageUrl)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ListingMode> {
                // The listing id must be non-null or the assertion throws, while the second read
                // may be null to match the optional remoteImageUrl.
                override fun createFromParcel(source: Parcel) = ListingMode(
                        source.readString()!!,
                        source.readString())

                override fun newArray(size: Int) = arrayOfNulls<ListingMode>(size)
            }
        }

    }

    data class ChannelMode(val channelId: String,
                      val display: String,
                      val group: String,
                      val channelType: String) : ShareFlowMode() {

        override val id = channelId
        /**
         * Only group "merch_post" is renamed, to "show_room"; any other group, e.g. "brand",
         * becomes the type unchanged.
         */
        override val type = if (group == "merch_post") "show_room" else group
        override val remoteImageUrl: String? = null
        override val trackingScreenValue = "unspecified"
        override val action = "sh_ch"

        /**
         * The path is built from group and channelType, not channelId, so two channels sharing
         * both values produce the same URL.
         */
        override fun contentUrl(ids: String) = String.format(
                "/api/channel_groups/%s/channels/%s/ext_share_content?ext_service_ids=%s",
                group, channelType, ids)

        override fun describeContents() = 0
        /**
         * display is parceled and restored even though no override in this class reads it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(channelId)
            dest.writeString(display)
            dest.writeString(group)
            dest.writeString(channelType)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChannelMode> {
                override fun createFromParcel(source: Parcel) = ChannelMode(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<ChannelMode>(size)
            }
        }
    }

    /**
     * Unlike the listing and closet modes, the image URL is required, so the CREATOR asserts both
     * reads are non-null.
     */
    data class ShowMode(val showId: String, override val remoteImageUrl: String) : ShareFlowMode() {
        override val id = showId
        override val type = "show"
        override val trackingScreenValue = "sho_s"
        override val action = "sh_sh"

        override fun contentUrl(ids: String) = String.format(
                "/api/shows/%s/ext_share_content?ext_service_ids=%s",
                showId, ids)

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(showId)
            dest.writeString(remoteImageUrl)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShowMode> {
                // Reads showId first, then remoteImageUrl, matching writeToParcel.
                override fun createFromParcel(source: Parcel) = ShowMode(source.readString()!!, source.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<ShowMode>(size)
            }
        }
    }

    data class ClosetMode(val ownerId: String, override val remoteImageUrl: String? = null) : ShareFlowMode() {
        override val id = ownerId
        override val type = "user"
        override val trackingScreenValue = "cl_s"
        override val action = "sh_c"

        override fun contentUrl(ids: String) = String.format(
                "/api/users/%s/ext_share_content?ext_service_ids=%s",
                ownerId, ids)

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ownerId)
            dest.writeString(remoteImageUrl)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ClosetMode> {
                // Only the owner id is asserted; a null image URL is restored as null.
                override fun createFromParcel(source: Parcel) = ClosetMode(source.readString()!!, source.readString())
                override fun newArray(size: Int) = arrayOfNulls<ClosetMode>(size)
            }
        }
    }

    data class PartyMode(val eventId: String) : ShareFlowMode() {
        override val id = eventId
        override val type = "party"
        override val remoteImageUrl: String? = null
        override val trackingScreenValue = "pa_s"
        override val action = "sh_p"

        override fun contentUrl(ids: String) = String.format(
                "/api/events/%s/ext_share_content?ext_service_ids=%s",
                eventId, ids)

        override fun describeContents() = 0
        /**
         * The expression body works because writeString returns Unit, matching the overridden
         * return type.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(eventId)

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PartyMode> {
                override fun createFromParcel(source: Parcel) = PartyMode(source.readString()!!) // event id
                override fun newArray(size: Int) = arrayOfNulls<PartyMode>(size)
            }
        }
    }

    data class InviteFriendsMode(val userId: String) : ShareFlowMode() {
        override val id = userId
        override val type = "referral_code"
        override val remoteImageUrl: String? = null
        override val trackingScreenValue = "rc_s"
        /**
         * Shares its action value with ChannelMode, so action alone does not tell these two modes
         * apart.
         */
        override val action = "sh_ch"

        /**
         * Kept outside the constructor, so it is excluded from equality and is null again after
         * unparceling.
         */
        var referralData: Referral? = null

        override fun contentUrl(ids: String) = String.format(
                "/api/users/%s/referral_invite_content?ext_service_ids=%s",
                userId, ids)

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(userId)

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InviteFriendsMode> {
                override fun createFromParcel(source: Parcel) = InviteFriendsMode(source.readString()!!) // user id
                override fun newArray(size: Int) = arrayOfNulls<InviteFriendsMode>(size)
            }
        }
    }

    /**
     * A plain class rather than a data class, so equals is identity-based and there is no copy or
     * generated toString.
     */
    class MilestoneMode(private val userId: String, private val milestoneType: String,
                        private val milestoneImageUrl: String) : ShareFlowMode() {

        /**
         * The id is the milestone type, not the user id; userId is used only in the content path.
         */
        override val id = milestoneType
        override val type = "user_milestone"
        override val remoteImageUrl = milestoneImageUrl
        override val trackingScreenValue = "mi_s"
        override val action = "sh_um"

        /**
         * Adds a share_context parameter after the ids, e.g. userId "u1", milestoneType "m", ids
         * "fb" gives
         * "api/users/u1/milestones/m/ext_share_content?ext_service_ids=fb&share_context=share_sheet".
         */
        override fun contentUrl(ids: String) = String.format(
                "api/users/%s/milestones/%s/ext_share_content?ext_service_ids=%s&share_context=share_sheet",
                userId, milestoneType, ids)

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(userId)
            dest.writeString(milestoneType)
            dest.writeString(milestoneImageUrl)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MilestoneMode> {
                // Reads userId, milestoneType and milestoneImageUrl in write order, and all three
                // must be non-null.
                override fun createFromParcel(source: Parcel) = MilestoneMode(
                        source.readString()!!, source.readString()!!, source.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<MilestoneMode>(size)
            }
        }
    }
}
