/*
 * Parcels a map of category display entries followed by its metadata: first the entry count, then
 * each key and value in iteration order, then the meta.
 */
package com.dravador.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class CatalogDisplay(val data: Map<String, CategoryDisplayData>, val meta: CatalogDisplayMeta) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(data.size)
            data.forEach { (key, value) ->
                writeString(key)
                value.writeToParcel(parcel, flags)
            }
            meta.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CatalogDisplay> {
        override fun createFromParcel(parcel: Parcel): CatalogDisplay {
            val size = parcel.readInt()
            // The LinkedHashMap, sized to the count, keeps entries in the order they were written;
            // for two entries the parcel holds 2, key1, value1, key2, value2, then the meta
            // fields.
            val data = LinkedHashMap<String, CategoryDisplayData>(size)
            repeat(size) {
                val key = parcel.readString()!!
                val value = CategoryDisplayData.CREATOR.createFromParcel(parcel)
                data[key] = value
            }
            return CatalogDisplay(data, CatalogDisplayMeta.CREATOR.createFromParcel(parcel))
        }
        override fun newArray(size: Int) = arrayOfNulls<CatalogDisplay>(size)
    }

}
