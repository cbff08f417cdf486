/*
 * Models the share payload for each destination as one subtype of a sealed hierarchy, so code
 * holding a ShareContent can branch exhaustively with a when expression. Every subtype holds a
 * single matching ShareMessagesWrapper variant, filled by Gson from the JSON key "data", and
 * passes it through an Android Parcel by delegation. writeToParcel hands the parcel to the
 * wrapper, and the companion CREATOR rebuilds that wrapper with its own creator and wraps it
 * again. None of these methods writes a tag naming the subtype, so whoever reads the parcel must
 * already know which subtype's creator to call.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The base class declares Parcelable but has no creator of its own. Kotlin emits a companion
 * object named CREATOR as a static field of that name, so the platform's reflective lookup finds
 * each creator on the concrete subtype.
 */
sealed class ShareContent : Parcelable {

    /**
     * Facebook payload; equals, hashCode and copy come from the data class and depend only on the
     * wrapper, so two instances are equal exactly when their wrappers are.
     */
    data class FacebookShareContent(
        @SerializedName("data")
        val wrapper: ShareMessagesWrapper.FacebookShareMessagesWrapper
    ) : ShareContent() {
        /**
         * Writes nothing before or after the wrapper's data, so the parcel holds exactly what the
         * wrapper's creator reads back in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            wrapper.writeToParcel(parcel, flags)
        }

        /**
         * Zero reports no special objects, such as file descriptors, in the flattened contents;
         * every subtype returns the same value.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FacebookShareContent> {
            /**
             * Reads from the parcel's current position. It must stay in step with writeToParcel,
             * because adding a value on one side only would shift every value read after it.
             */
            override fun createFromParcel(parcel: Parcel): FacebookShareContent {
                return FacebookShareContent(ShareMessagesWrapper.FacebookShareMessagesWrapper.CREATOR.createFromParcel(parcel))
            }

            /**
             * Slots start as null and are filled by the platform's array unmarshalling, which is
             * why the element type is nullable.
             */
            override fun newArray(size: Int): Array<FacebookShareContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Messenger payload, following the same one-field delegation as the Facebook subtype but with
     * its own wrapper variant.
     */
    data class FacebookMessengerShareContent(
        @SerializedName("data")
        val wrapper: ShareMessagesWrapper.FacebookMessengerMessagesWrapper
    ) : ShareContent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            wrapper.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FacebookMessengerShareContent> {
            override fun createFromParcel(parcel: Parcel): FacebookMessengerShareContent {
                // Uses only the Messenger wrapper's creator. Data written by a different subtype
                // would be read with the wrong layout, because no subtype tag is checked.
                return FacebookMessengerShareContent(ShareMessagesWrapper.FacebookMessengerMessagesWrapper.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<FacebookMessengerShareContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * SMS payload; the JSON key is "data" for every subtype, so the JSON alone does not say which
     * subtype to build.
     */
    data class SmsShareContent(
        @SerializedName("data")
        val wrapper: ShareMessagesWrapper.SmsShareMessagesWrapper
    ) : ShareContent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            wrapper.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SmsShareContent> {
            override fun createFromParcel(parcel: Parcel): SmsShareContent {
                // Restores the SMS wrapper, then wraps it; the result is a new instance equal to
                // the one written, as long as the wrapper round-trips.
                return SmsShareContent(ShareMessagesWrapper.SmsShareMessagesWrapper.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<SmsShareContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * WhatsApp payload, built on the same write-then-read symmetry as the other subtypes.
     */
    data class WhatsappShareContent(
        @SerializedName("data")
        val wrapper: ShareMessagesWrapper.WhatsappShareMessagesWrapper
    ) : ShareContent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            wrapper.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WhatsappShareContent> {
            override fun createFromParcel(parcel: Parcel): WhatsappShareContent {
                // Mirrors writeToParcel above; both sides touch only the wrapper.
                return WhatsappShareContent(ShareMessagesWrapper.WhatsappShareMessagesWrapper.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<WhatsappShareContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Twitter payload; the wrapper is a read-only val, so changing the content means calling copy
     * with a new wrapper.
     */
    data class TwitterShareContent(
        @SerializedName("data")
        val wrapper: ShareMessagesWrapper.TwitterShareMessagesWrapper
    ) : ShareContent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            wrapper.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TwitterShareContent> {
            override fun createFromParcel(parcel: Parcel): TwitterShareContent {
                // Delegates the whole read to the Twitter wrapper's creator.
                return TwitterShareContent(ShareMessagesWrapper.TwitterShareMessagesWrapper.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<TwitterShareContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Pinterest payload, keeping the same one-field layout.
     */
    data class PinterestShareContent(
        @SerializedName("data")
        val wrapper: ShareMessagesWrapper.PinterestShareMessagesWrapper
    ) : ShareContent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            wrapper.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PinterestShareContent> {
            override fun createFromParcel(parcel: Parcel): PinterestShareContent {
                // Reads the Pinterest wrapper, which must match what writeToParcel put into the
                // parcel.
                return PinterestShareContent(ShareMessagesWrapper.PinterestShareMessagesWrapper.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PinterestShareContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Snapchat payload. Its wrapper type is named SnapShareMessagesWrapper, and the pairing rests
     * on that type rather than on matching names.
     */
    data class SnapchatShareContent(
        @SerializedName("data")
        val wrapper: ShareMessagesWrapper.SnapShareMessagesWrapper
    ) : ShareContent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            wrapper.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SnapchatShareContent> {
            override fun createFromParcel(parcel: Parcel): SnapchatShareContent {
                // Must call SnapShareMessagesWrapper's creator, the same type that writeToParcel
                // wrote.
                return SnapchatShareContent(ShareMessagesWrapper.SnapShareMessagesWrapper.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<SnapchatShareContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Tumblr payload, following the same delegation.
     */
    data class TumblrShareContent(
        @SerializedName("data")
        val wrapper: ShareMessagesWrapper.TumblrShareMessagesWrapper
    ) : ShareContent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            wrapper.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TumblrShareContent> {
            override fun createFromParcel(parcel: Parcel): TumblrShareContent {
                // Rebuilds through the Tumblr wrapper's creator.
                return TumblrShareContent(ShareMessagesWrapper.TumblrShareMessagesWrapper.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<TumblrShareContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Email payload; as in every subtype, the parcel carries only the wrapper's fields.
     */
    data class EmailShareContent(
        @SerializedName("data")
        val wrapper: ShareMessagesWrapper.EmailShareMessagesWrapper
    ) : ShareContent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            wrapper.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EmailShareContent> {
            override fun createFromParcel(parcel: Parcel): EmailShareContent {
                // Reads the email wrapper back, mirroring writeToParcel.
                return EmailShareContent(ShareMessagesWrapper.EmailShareMessagesWrapper.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<EmailShareContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Instagram payload, following the same delegation.
     */
    data class InstagramShareContent(
        @SerializedName("data")
        val wrapper: ShareMessagesWrapper.InstagramShareMessagesWrapper
    ) : ShareContent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            wrapper.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InstagramShareContent> {
            override fun createFromParcel(parcel: Parcel): InstagramShareContent {
                // Uses the Instagram wrapper's creator to rebuild the wrapper.
                return InstagramShareContent(ShareMessagesWrapper.InstagramShareMessagesWrapper.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<InstagramShareContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Copy-link payload; its wrapper type is CopyLinkMessagesWrapper, so a new field for this
     * destination goes into that wrapper, not here.
     */
    data class CopyShareContent(
        @SerializedName("data")
        val wrapper: ShareMessagesWrapper.CopyLinkMessagesWrapper
    ) : ShareContent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            wrapper.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CopyShareContent> {
            override fun createFromParcel(parcel: Parcel): CopyShareContent {
                // Reads a CopyLinkMessagesWrapper, the type written by writeToParcel above.
                return CopyShareContent(ShareMessagesWrapper.CopyLinkMessagesWrapper.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CopyShareContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Payload for the More destination, the last subtype in the hierarchy. A new subtype would
     * need its own wrapper, its own CREATOR and a matching branch in every exhaustive when.
     */
    data class MoreShareContent(
        @SerializedName("data")
        val wrapper: ShareMessagesWrapper.MoreMessagesWrapper
    ) : ShareContent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            wrapper.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MoreShareContent> {
            override fun createFromParcel(parcel: Parcel): MoreShareContent {
                // Completes the round trip for the More subtype through its wrapper's creator.
                return MoreShareContent(ShareMessagesWrapper.MoreMessagesWrapper.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MoreShareContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
