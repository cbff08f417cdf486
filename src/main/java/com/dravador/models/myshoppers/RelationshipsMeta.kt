/*
 * RelationshipsMeta is a Parcelable holding a total count, the nextMaxId string and an optional
 * map from buyer ids to bundle ids. writeToParcel and Creator.createFromParcel use one fixed
 * layout: total, nextMaxId, a presence flag, then the size and key/value pairs. Any change on one
 * side must be mirrored on the other.
 */
package com.dravador.models.myshoppers

import android.os.Parcel
import android.os.Parcelable

data class RelationshipsMeta(val total: Int = 0,
                             val nextMaxId: String?,
                             val buyerIdsToBundleIds: Map<String, String>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(total)
        out.writeString(nextMaxId)
        // A leading 0 marks a missing map, 1 a present one
        if (buyerIdsToBundleIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(buyerIdsToBundleIds.size)
            // Each entry is written key first, then value, in the map's iteration order, so the
            // reader can rebuild it by consuming strings in pairs.
            buyerIdsToBundleIds.forEach {
                out.writeString(it.key)
                out.writeString(it.value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelationshipsMeta> = Creator()
    }

    class Creator : Parcelable.Creator<RelationshipsMeta> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RelationshipsMeta {
            val total = parcel.readInt()
            val nextMaxId = parcel.readString()
            // Any flag other than 0 is treated as a present map, and a size of 0 yields an empty
            // map rather than null.
            val map = when(parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val map = mutableMapOf<String?, String?>()
                    for (i in 0..size - 1) {
                        map.put(parcel.readString(), parcel.readString())
                    }
                    map
                }
            }
            // The cast only changes the static type and checks no entries.
            return RelationshipsMeta(total, nextMaxId, map as Map<String, String>?)
        }

        override fun newArray(size: Int): Array<RelationshipsMeta?> = arrayOfNulls(size)
    }
}
