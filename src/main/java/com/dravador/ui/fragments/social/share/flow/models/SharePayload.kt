/*
 * Defines one immutable data holder per share destination, each carrying the text, links and image
 * addresses that destination's share needs. Gson can fill them from JSON, with @SerializedName
 * mapping snake_case keys such as image_url and clipboard_copy onto camelCase properties, while
 * other properties use their own names as keys. Every subclass implements Parcelable by hand so a
 * payload can travel in an Intent or Bundle: writeToParcel writes each property in constructor
 * order, and the matching CREATOR reads them back in that same order. Because the parent is
 * sealed, the compiler can check a `when` over SharePayload for exhaustiveness.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This represents all of the different platform specific share payloads.
 */
sealed class SharePayload : Parcelable {

    /**
     * Facebook payload with five required strings plus an optional clipboardCopy, so its parcel
     * holds six string slots in constructor order.
     */
    data class FacebookSharePayload(
        val title: String,
        val placeholder: String,
        val description: String,
        @SerializedName("image_url") val imageUrl: String,
        val url: String,
        @SerializedName("clipboard_copy") val clipboardCopy: String?,
    ) : SharePayload() {
        /**
         * Returns 0 because no property holds a file descriptor, the only content flag this method
         * reports.
         */
        override fun describeContents(): Int = 0
        /**
         * writeString accepts null, so the nullable clipboardCopy is stored as a null marker that
         * readString later turns back into null. Any change to this order must be mirrored in
         * createFromParcel below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(placeholder)
            parcel.writeString(description)
            parcel.writeString(imageUrl)
            parcel.writeString(url)
            parcel.writeString(clipboardCopy)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class,
         * which is where Android looks for the factory when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<FacebookSharePayload> {
            /**
             * Reads the six slots in write order. The first five use !!, so a null in any of those
             * slots throws NullPointerException here. Writing ("T","P","D","I","U",null) reads
             * back an object equal to the original, since data class equality compares all six
             * properties.
             */
            override fun createFromParcel(parcel: Parcel): FacebookSharePayload {
                return FacebookSharePayload(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }

            /**
             * Returns an array of the requested size filled with nulls, which the caller then
             * fills.
             */
            override fun newArray(size: Int): Array<FacebookSharePayload?> = arrayOfNulls(size)
        }
    }

    /**
     * Twitter payload in which only message is required. A null url or clipboardCopy survives the
     * parcel round trip as null.
     */
    data class TwitterSharePayload(
        val message: String,
        val url: String?,
        @SerializedName("clipboard_copy") val clipboardCopy: String?,
    ) : SharePayload() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            parcel.writeString(url)
            parcel.writeString(clipboardCopy)
        }

        companion object CREATOR : Parcelable.Creator<TwitterSharePayload> {
            override fun createFromParcel(parcel: Parcel): TwitterSharePayload {
                // Makes three reads to match the three writes, and forces only message to be
                // non-null.
                return TwitterSharePayload(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<TwitterSharePayload?> = arrayOfNulls(size)
        }
    }

    /**
     * Has the same shape and parcel layout as the Twitter payload, but the two never compare
     * equal, because data class equality also checks the class.
     */
    data class TumblrSharePayload(
        val message: String,
        val url: String?,
        @SerializedName("clipboard_copy") val clipboardCopy: String?,
    ) : SharePayload() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            parcel.writeString(url)
            parcel.writeString(clipboardCopy)
        }

        companion object CREATOR : Parcelable.Creator<TumblrSharePayload> {
            override fun createFromParcel(parcel: Parcel): TumblrSharePayload {
                return TumblrSharePayload(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<TumblrSharePayload?> = arrayOfNulls(size)
        }
    }

    /**
     * Snap payload in which message, imageUrl and url are required and are parcelled ahead of the
     * optional clipboardCopy.
     */
    data class SnapSharePayload(
        val message: String,
        @SerializedName("image_url") val imageUrl: String,
        val url: String,
        @SerializedName("clipboard_copy") val clipboardCopy: String?,
    ) : SharePayload() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            parcel.writeString(imageUrl)
            parcel.writeString(url)
            parcel.writeString(clipboardCopy)
        }

        companion object CREATOR : Parcelable.Creator<SnapSharePayload> {
            override fun createFromParcel(parcel: Parcel): SnapSharePayload {
                return SnapSharePayload(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<SnapSharePayload?> = arrayOfNulls(size)
        }
    }

    /**
     * Clipboard payload that carries only a url, so its parcel is a single string slot.
     */
    data class ClipboardSharePayload(
        val url: String,
    ) : SharePayload() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)

        }

        companion object CREATOR : Parcelable.Creator<ClipboardSharePayload> {
            override fun createFromParcel(parcel: Parcel): ClipboardSharePayload {
                // A null url slot fails here on !!, because url is non-null.
                return ClipboardSharePayload(
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ClipboardSharePayload?> = arrayOfNulls(size)
        }
    }

    /**
     * Email payload in which subject and body are required, while plainBody, url and clipboardCopy
     * may be null.
     */
    data class EmailSharePayload(
        val subject: String,
        val body: String,
        @SerializedName("plain_body") val plainBody: String?,
        val url: String?,
        @SerializedName("clipboard_copy") val clipboardCopy: String?,
    ) : SharePayload() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(subject)
            parcel.writeString(body)
            parcel.writeString(plainBody)
            parcel.writeString(url)
            parcel.writeString(clipboardCopy)
        }

        companion object CREATOR : Parcelable.Creator<EmailSharePayload> {
            override fun createFromParcel(parcel: Parcel): EmailSharePayload {
                // Swapping two of the nullable reads would not throw; it would silently put text
                // into the wrong property, so the order must match writeToParcel exactly.
                return EmailSharePayload(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<EmailSharePayload?> = arrayOfNulls(size)
        }
    }

    /**
     * SMS payload with a single required message slot.
     */
    data class SmsSharePayload(
        val message: String,
    ) : SharePayload() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
        }

        companion object CREATOR : Parcelable.Creator<SmsSharePayload> {
            override fun createFromParcel(parcel: Parcel): SmsSharePayload {
                return SmsSharePayload(
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<SmsSharePayload?> = arrayOfNulls(size)
        }
    }

    /**
     * Unlike most variants, clipboardCopy is non-null here, so all four reads below use !!.
     */
    data class PinterestSharePayload(
        val description: String,
        @SerializedName("image_url") val imageUrl: String,
        val url: String,
        @SerializedName("clipboard_copy") val clipboardCopy: String,
    ) : SharePayload() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeString(imageUrl)
            parcel.writeString(url)
            parcel.writeString(clipboardCopy)
        }

        companion object CREATOR : Parcelable.Creator<PinterestSharePayload> {
            override fun createFromParcel(parcel: Parcel): PinterestSharePayload {
                return PinterestSharePayload(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<PinterestSharePayload?> = arrayOfNulls(size)
        }
    }

    /**
     * clipboardCopy names the field (title, placeholder, image_url or url) whose text is copied
     * before Messenger opens; null copies nothing.
     */
    data class FacebookMessengerSharePayload(
        val title: String,
        val placeholder: String,
        @SerializedName("image_url") val imageUrl: String,
        val url: String,
        @SerializedName("clipboard_copy") val clipboardCopy: String?,
    ) : SharePayload() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(placeholder)
            parcel.writeString(imageUrl)
            parcel.writeString(url)
            parcel.writeString(clipboardCopy)
        }

        companion object CREATOR : Parcelable.Creator<FacebookMessengerSharePayload> {
            override fun createFromParcel(parcel: Parcel): FacebookMessengerSharePayload {
                // Reads four required slots and then the nullable clipboardCopy, matching the
                // write order above.
                return FacebookMessengerSharePayload(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<FacebookMessengerSharePayload?> = arrayOfNulls(size)
        }
    }

    /**
     * clipboardCopy names the field whose text is copied before WhatsApp opens.
     */
    data class WhatsappSharePayload(
        val title: String,
        val placeholder: String,
        @SerializedName("image_url") val imageUrl: String,
        val url: String,
        @SerializedName("clipboard_copy") val clipboardCopy: String,
    ) : SharePayload() {
        /**
         * WhatsApp payload in which every property is non-null, so a null in any of the five slots
         * throws while the object is rebuilt.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(placeholder)
            parcel.writeString(imageUrl)
            parcel.writeString(url)
            parcel.writeString(clipboardCopy)
        }

        companion object CREATOR : Parcelable.Creator<WhatsappSharePayload> {
            override fun createFromParcel(parcel: Parcel): WhatsappSharePayload {
                return WhatsappSharePayload(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<WhatsappSharePayload?> = arrayOfNulls(size)
        }
    }

    /**
     * shareCardUrl is the image shared to the story; without it the listing's own image is used.
     */
    data class InstagramSharePayload(
        val message: String?,
        val url: String?,
        @SerializedName("share_card_url") val shareCardUrl: String?,
        @SerializedName("clipboard_copy") val clipboardCopy: String?,
    ) : SharePayload() {
        /**
         * Every Instagram property is nullable, so a payload with nothing set can still be built
         * and parcelled.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            parcel.writeString(url)
            parcel.writeString(shareCardUrl)
            parcel.writeString(clipboardCopy)
        }

        companion object CREATOR : Parcelable.Creator<InstagramSharePayload> {
            override fun createFromParcel(parcel: Parcel): InstagramSharePayload {
                // Uses no !!, so any slot may come back null, which matches the all-nullable
                // constructor.
                return InstagramSharePayload(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<InstagramSharePayload?> = arrayOfNulls(size)
        }
    }

    /**
     * The system share sheet gets only the url.
     */
    data class MoreSharePayload(
        val url: String,
    ) : SharePayload() {
        /**
         * Writes the single required url, which createFromParcel reads back with !!.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<MoreSharePayload> {
            override fun createFromParcel(parcel: Parcel): MoreSharePayload {
                return MoreSharePayload(
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<MoreSharePayload?> = arrayOfNulls(size)
        }
    }
}
