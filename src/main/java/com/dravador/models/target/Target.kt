/*
 * Describes a navigation target: a route or URLs, string maps of data and params, an optional
 * nested Target and flags, all flattened into a Parcel. The constructor reads fields in exactly
 * the order writeToParcel writes them, so a change on one side must be mirrored on the other. A
 * nested target is written recursively after a presence marker.
 */
package com.dravador.models.target

import android.os.Parcel
import android.os.Parcelable

data class Target(
    val route: String?,
    val isMappEnabled: Boolean,
    val data: Map<String, String>,
    val params: Map<String, String>,
    val target: Target?,
    val url: String?,
    val externalUrl: String?,
    val openInApp: Boolean,
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        mutableMapOf<String?, String?>().apply {
            // Each map is stored as its size followed by alternating key and value strings, so a
            // size of 2 means four strings are read.
            repeat(parcel.readInt()) {
                put(parcel.readString(), parcel.readString())
            }
        } as Map<String, String>,
        mutableMapOf<String?, String?>().apply {
            repeat(parcel.readInt()) {
                put(parcel.readString(), parcel.readString())
            }
        } as Map<String, String>,
        if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(route)
        parcel.writeInt(if (isMappEnabled) 1 else 0)
        parcel.writeInt(data.size)
        data.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeInt(params.size)
        params.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }

        // A 0 marker means there is no nested target. A 1 comes before the nested Target's own
        // fields, which the constructor reads back through CREATOR.
        if (target == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            target.writeToParcel(parcel, flags)
        }

        parcel.writeString(url)
        parcel.writeString(externalUrl)
        parcel.writeInt(if (openInApp) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Target> {
        override fun createFromParcel(parcel: Parcel): Target {
            return Target(parcel)
        }

        override fun newArray(size: Int): Array<Target?> {
            return arrayOfNulls(size)
        }
    }
}
