/*
 * Domain holds one domain's settings (locales, currency, countries, images, price ranges, size
 * system, origin rules, listing price cap) and moves through Android Parcels with a hand-written
 * CREATOR and writeToParcel. createFromParcel reads fields in exactly the order writeToParcel
 * writes them, so any field added, removed or reordered must change in both places. Nullable
 * iconId and countryOfOrigins are each preceded by a 0/1 presence flag, and every list is preceded
 * by its size.
 */
package com.dravador.models.domains

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.listing.creation.CountryOfOrigin
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

/**
 * This represents a single domain from the list of domains
 */
data class Domain(
    val name: String,
    val displayName: String,
    val enabled: Boolean = false,
    val defaultLocale: String,
    val supportedLocales: List<String>,
    val currencyCode: String,
    val defaultCountryCode: String,
    val countryCodes: List<String>,
    val updatedAt: ZonedDateTime,
    val imageUrlSmall: String,
    val imageUrlLarge: String?,
    val iconId: Int?,
    val searchPriceRanges: List<PriceRange>,
    val defaultSizeSystem: String = US,
    val isCountryOfOriginRequired: Boolean,
    val countryOfOrigins: List<CountryOfOrigin>?,
    val maxListingPriceAmount: Money, // Max listing price in the domain
)  : Parcelable {
    companion object {
        /**
         * Also the default value of defaultSizeSystem.
         */
        const val US = "us"
        const val CA = "ca"
        const val AU = "au"
        const val IN = "in"

        @JvmField
        val CREATOR: Parcelable.Creator<Domain> = object : Parcelable.Creator<Domain> {
            // Each argument consumes the next value written by writeToParcel; the !! reads throw
            // if a required string comes back null, while imageUrlLarge is read without !! because
            // it may be null.
            override fun createFromParcel(parcel: Parcel) = Domain(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readSerializable() as ZonedDateTime,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                (List(parcel.readInt()) { parcelableCreator<PriceRange>().createFromParcel(parcel) }),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else (List(parcel.readInt()) { CountryOfOrigin.CREATOR.createFromParcel(parcel) }),
                parcelableCreator<Money>().createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<Domain?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(displayName)
        out.writeInt(if (enabled) 1 else 0)
        out.writeString(defaultLocale)
        out.writeStringList(supportedLocales)
        out.writeString(currencyCode)
        out.writeString(defaultCountryCode)
        out.writeStringList(countryCodes)
        // ZonedDateTime goes through Java serialization and is cast back to ZonedDateTime when
        // read.
        out.writeSerializable(updatedAt)
        out.writeString(imageUrlSmall)
        out.writeString(imageUrlLarge)
        // A 0 flag marks null; otherwise 1 is written followed by the value, so iconId 7 becomes 1
        // then 7, and the reader takes the second int only when the first is non-zero.
        if (iconId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(iconId)
        }
        // The count comes first so the reader can build List(count) and call the PriceRange
        // creator that many times.
        out.writeInt(searchPriceRanges.size)
        searchPriceRanges.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(defaultSizeSystem)
        out.writeInt(if (isCountryOfOriginRequired) 1 else 0)
        // Null and empty are kept apart: null writes just 0, while an empty list writes 1 then 0,
        // so reading yields null or an empty list accordingly.
        if (countryOfOrigins == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(countryOfOrigins.size)
            countryOfOrigins.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // Written last, matching the final argument read by createFromParcel.
        maxListingPriceAmount.writeToParcel(out, flags)
    }
}
