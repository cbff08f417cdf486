/*
 * Carries the fields for creating a show, both as a Moshi JSON body and as an Android Parcelable
 * so it can pass between components. The parcel constructor must read values in exactly the order
 * writeToParcel writes them: title, start, end, promo videos, tags, type.
 */
package com.dravador.network.payload.livestream

import android.os.Parcel
import android.os.Parcelable

import com.dravador.models.listing.Id
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ShowCreationPayload(
    @Json(name = "title") val title: String,
    @Json(name = "scheduled_start_at") val scheduledStartAt: ZonedDateTime,
    @Json(name = "scheduled_end_at") val scheduledEndAt: ZonedDateTime,
    @Json(name = "promo_videos") val promoVideos: List<Id>?,
    @Json(name = "show_tags") val showTags: List<String>? = null,
    @Json(name = "type") val type: String
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as ZonedDateTime,
        parcel.readSerializable() as ZonedDateTime,
        readPromoVideos(parcel),
        parcel.createStringArrayList(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeSerializable(scheduledStartAt)
        parcel.writeSerializable(scheduledEndAt)
        // Presence flag, then size, then each video
        if (promoVideos == null) {
            // Example: two videos write 1, 2, then each Id; null writes a single 0, which
            // readPromoVideos maps back to null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promoVideos.size)
            for (promoVideo in promoVideos) {
                parcel.writeParcelable(promoVideo, flags)
            }
        }
        // A null list is recorded as length -1, which createStringArrayList turns back into null.
        parcel.writeStringList(showTags)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowCreationPayload> {
        override fun createFromParcel(parcel: Parcel): ShowCreationPayload {
            return ShowCreationPayload(parcel)
        }

        override fun newArray(size: Int): Array<ShowCreationPayload?> {
            return arrayOfNulls(size)
        }

        @Suppress("UNCHECKED_CAST")
        private fun readPromoVideos(parcel: Parcel): List<Id>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Id?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable(ShowCreationPayload::class.java.classLoader))
            }
            return list as List<Id>
        }
    }
}
