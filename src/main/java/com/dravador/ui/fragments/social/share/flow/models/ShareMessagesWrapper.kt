/*
 * Wraps one social-share payload per target as a closed set of types, for both JSON and Android
 * parcels. Each subclass holds a single SharePayload subtype, and Gson reads or writes it under a
 * fixed key given by @SerializedName. For parcels, every subclass hands writing and reading
 * straight to its payload, so the wrapper adds no bytes of its own. Nothing in the parcel says
 * which subclass was written, so a reader must already use the matching CREATOR, as
 * writeParcelable and readParcelable do by storing the class name.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Being sealed, the subclasses are fixed to the twelve nested here, so a Kotlin when over this
 * type can be exhaustive without an else branch.
 */
sealed class ShareMessagesWrapper : Parcelable {

    /**
     * As a data class, equals and hashCode come only from payload, so two wrappers with equal
     * payloads are equal.
     */
    data class TwitterShareMessagesWrapper(
        @SerializedName("tw")
        val payload: SharePayload.TwitterSharePayload
    ) : ShareMessagesWrapper() {
        /**
         * Returns 0 because the wrapper itself marks no file descriptors in its contents.
         */
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The flags go to the payload unchanged, so the wrapper's parcel layout is exactly the
            // payload's layout.
            payload.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<TwitterShareMessagesWrapper> {
                    // Reads back by calling the payload's own CREATOR at the current parcel
                    // position, so this must stay the exact mirror of writeToParcel above.
                    override fun createFromParcel(parcel: Parcel) =
                        TwitterShareMessagesWrapper(
                            SharePayload.TwitterSharePayload.CREATOR.createFromParcel(parcel)
                        )

                    // Gives an array of the requested size with every slot null, for the framework
                    // to fill.
                    override fun newArray(size: Int) = arrayOfNulls<TwitterShareMessagesWrapper>(size)
                }
        }
    }

    /**
     * Same shape as the Twitter wrapper, but the JSON key is "tm" and the payload type is the
     * Tumblr one.
     */
    data class TumblrShareMessagesWrapper(
        @SerializedName("tm")
        val payload: SharePayload.TumblrSharePayload
    ) : ShareMessagesWrapper() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writing only the payload means a Tumblr wrapper and its bare payload produce
            // identical parcel bytes.
            payload.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<TumblrShareMessagesWrapper> {
                    // If the payload's layout changes, this read changes with it, with no change
                    // needed in the wrapper.
                    override fun createFromParcel(parcel: Parcel) =
                        TumblrShareMessagesWrapper(
                            SharePayload.TumblrSharePayload.CREATOR.createFromParcel(parcel)
                        )

                    override fun newArray(size: Int) = arrayOfNulls<TumblrShareMessagesWrapper>(size)
                }
        }
    }

    /**
     * Uses key "fbd", which is distinct from the "fbm" key of the Messenger wrapper below, so the
     * two Facebook payloads never share a JSON field.
     */
    data class FacebookShareMessagesWrapper(
        @SerializedName("fbd")
        val payload: SharePayload.FacebookSharePayload
    ) : ShareMessagesWrapper() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            payload.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<FacebookShareMessagesWrapper> {
                    override fun createFromParcel(parcel: Parcel) =
                        FacebookShareMessagesWrapper(
                            SharePayload.FacebookSharePayload.CREATOR.createFromParcel(parcel)
                        )

                    override fun newArray(size: Int) = arrayOfNulls<FacebookShareMessagesWrapper>(size)
                }
        }
    }

    /**
     * Holds the Snap payload under key "sc"; the parcel path is the same pure delegation as the
     * other subclasses.
     */
    data class SnapShareMessagesWrapper(
        @SerializedName("sc")
        val payload: SharePayload.SnapSharePayload
    ) : ShareMessagesWrapper() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            payload.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<SnapShareMessagesWrapper> {
                    override fun createFromParcel(parcel: Parcel) =
                        SnapShareMessagesWrapper(
                            SharePayload.SnapSharePayload.CREATOR.createFromParcel(parcel)
                        )

                    override fun newArray(size: Int) = arrayOfNulls<SnapShareMessagesWrapper>(size)
                }
        }
    }

    /**
     * The class name says copy link, while the payload type is ClipboardSharePayload and the JSON
     * key is "clipboard"; all three refer to the same subclass.
     */
    data class CopyLinkMessagesWrapper(
        @SerializedName("clipboard")
        val payload: SharePayload.ClipboardSharePayload
    ) : ShareMessagesWrapper() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            payload.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<CopyLinkMessagesWrapper> {
                    // Reads through ClipboardSharePayload.CREATOR, matching the payload type
                    // declared above rather than the wrapper's name.
                    override fun createFromParcel(parcel: Parcel) =
                        CopyLinkMessagesWrapper(
                            SharePayload.ClipboardSharePayload.CREATOR.createFromParcel(parcel)
                        )

                    override fun newArray(size: Int) = arrayOfNulls<CopyLinkMessagesWrapper>(size)
                }
        }
    }

    /**
     * Email payload under key "email"; equality and parceling follow only the payload.
     */
    data class EmailShareMessagesWrapper(
        @SerializedName("email")
        val payload: SharePayload.EmailSharePayload
    ) : ShareMessagesWrapper() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            payload.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<EmailShareMessagesWrapper> {
                    override fun createFromParcel(parcel: Parcel) =
                        EmailShareMessagesWrapper(
                            SharePayload.EmailSharePayload.CREATOR.createFromParcel(parcel)
                        )

                    override fun newArray(size: Int) = arrayOfNulls<EmailShareMessagesWrapper>(size)
                }
        }
    }

    /**
     * SMS payload under key "sms".
     */
    data class SmsShareMessagesWrapper(
        @SerializedName("sms")
        val payload: SharePayload.SmsSharePayload
    ) : ShareMessagesWrapper() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            payload.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<SmsShareMessagesWrapper> {
                    override fun createFromParcel(parcel: Parcel) =
                        SmsShareMessagesWrapper(
                            SharePayload.SmsSharePayload.CREATOR.createFromParcel(parcel)
                        )

                    override fun newArray(size: Int) = arrayOfNulls<SmsShareMessagesWrapper>(size)
                }
        }
    }

    /**
     * The JSON key is exactly "pn_v2"; data stored under any other key name would not fill this
     * payload.
     */
    data class PinterestShareMessagesWrapper(
        @SerializedName("pn_v2")
        val payload: SharePayload.PinterestSharePayload
    ) : ShareMessagesWrapper() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            payload.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<PinterestShareMessagesWrapper> {
                    // The parcel carries no key or tag, so the "pn_v2" name has no effect on
                    // parceling, only on JSON.
                    override fun createFromParcel(parcel: Parcel) =
                        PinterestShareMessagesWrapper(
                            SharePayload.PinterestSharePayload.CREATOR.createFromParcel(parcel)
                        )

                    override fun newArray(size: Int) = arrayOfNulls<PinterestShareMessagesWrapper>(size)
                }
        }
    }

    /**
     * Messenger payload under "fbm"; see the Facebook wrapper for how the two keys stay apart.
     */
    data class FacebookMessengerMessagesWrapper(
        @SerializedName("fbm")
        val payload: SharePayload.FacebookMessengerSharePayload
    ) : ShareMessagesWrapper() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            payload.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<FacebookMessengerMessagesWrapper> {
                    // Reads only the Messenger payload type, so a parcel written by
                    // FacebookShareMessagesWrapper must not be read with this CREATOR.
                    override fun createFromParcel(parcel: Parcel) =
                        FacebookMessengerMessagesWrapper(
                            SharePayload.FacebookMessengerSharePayload.CREATOR.createFromParcel(parcel)
                        )

                    override fun newArray(size: Int) = arrayOfNulls<FacebookMessengerMessagesWrapper>(size)
                }
        }
    }

    /**
     * WhatsApp payload under key "wa".
     */
    data class WhatsappShareMessagesWrapper(
        @SerializedName("wa")
        val payload: SharePayload.WhatsappSharePayload
    ) : ShareMessagesWrapper() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            payload.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<WhatsappShareMessagesWrapper> {
                    override fun createFromParcel(parcel: Parcel) =
                        WhatsappShareMessagesWrapper(
                            SharePayload.WhatsappSharePayload.CREATOR.createFromParcel(parcel)
                        )

                    override fun newArray(size: Int) = arrayOfNulls<WhatsappShareMessagesWrapper>(size)
                }
        }
    }

    /**
     * Instagram payload under key "ig".
     */
    data class InstagramShareMessagesWrapper(
        @SerializedName("ig")
        val payload: SharePayload.InstagramSharePayload
    ) : ShareMessagesWrapper() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            payload.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<InstagramShareMessagesWrapper> {
                    override fun createFromParcel(parcel: Parcel) =
                        InstagramShareMessagesWrapper(
                            SharePayload.InstagramSharePayload.CREATOR.createFromParcel(parcel)
                        )

                    override fun newArray(size: Int) = arrayOfNulls<InstagramShareMessagesWrapper>(size)
                }
        }
    }

    /**
     * Catch-all "more" target, keyed "nt" in JSON; it follows the same single-payload,
     * pure-delegation pattern as every other subclass.
     */
    data class MoreMessagesWrapper(
        @SerializedName("nt")
        val payload: SharePayload.MoreSharePayload
    ) : ShareMessagesWrapper() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            payload.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<MoreMessagesWrapper> {
                    override fun createFromParcel(parcel: Parcel) =
                        MoreMessagesWrapper(
                            SharePayload.MoreSharePayload.CREATOR.createFromParcel(parcel)
                        )

                    // As with every wrapper here, newArray only supplies null slots and does not
                    // touch the parcel.
                    override fun newArray(size: Int) = arrayOfNulls<MoreMessagesWrapper>(size)
                }
        }
    }
}
