/*
 * A brand as the brand pickers and brand suggestions list and pick it: its id (none for a brand
 * typed in) and name. The one brand-search item of every picker, Kotlin and Java: the JSON of the
 * suggested-brands API reads into it under the keys id and canonical_name, it is handed between
 * screens as a Parcelable, and subclasses such as PopularBrandSuggestion may answer the two
 * accessors from their own fields.
 */
package com.dravador.models.listing.brand

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

@com.google.gson.annotations.JsonAdapter(BrandSearchItem.GsonAdapter::class)
open class BrandSearchItem @JvmOverloads constructor(
    // Transient, so that Gson's field reading of a subclass that keeps its own id and
    // canonical_name fields does not meet these under the same keys; GsonAdapter reads them.
    @Transient open var brandId: String? = null,
    @Transient open var brandName: String = ""
) : Parcelable {

    override fun equals(other: Any?): Boolean =
        other is BrandSearchItem && other.brandId == brandId && other.brandName == brandName

    override fun hashCode(): Int = 31 * (brandId?.hashCode() ?: 0) + brandName.hashCode()

    override fun toString(): String = "BrandSearchItem(brandId=$brandId, brandName=$brandName)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandId)
        parcel.writeString(brandName)
    }

    /** The JSON of a brand search item: {"id": ..., "canonical_name": ...}. */
    class GsonAdapter : TypeAdapter<BrandSearchItem>() {
        override fun write(writer: JsonWriter, value: BrandSearchItem?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginObject()
            writer.name("id").value(value.brandId)
            writer.name("canonical_name").value(value.brandName)
            writer.endObject()
        }

        override fun read(reader: JsonReader): BrandSearchItem? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val item = BrandSearchItem()
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    continue
                }
                when (name) {
                    "id" -> item.brandId = reader.nextString()
                    "canonical_name" -> item.brandName = reader.nextString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return item
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrandSearchItem> {
            override fun createFromParcel(parcel: Parcel): BrandSearchItem =
                BrandSearchItem(parcel.readString(), parcel.readString() ?: "")

            override fun newArray(size: Int): Array<BrandSearchItem?> = arrayOfNulls(size)
        }
    }
}
