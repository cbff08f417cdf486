/*
 * Bundles a page of relationships with its meta and optional facets. It flattens them into one
 * Parcel by handing the Parcel to each part's own writer, and reads them back through each part's
 * creator. The reader mirrors the writer step by step.
 */
package com.dravador.models.myshoppers

import android.os.Parcel
import android.os.Parcelable

data class RelationshipsContainer(
    val data: List<Relationship>,
    val meta: RelationshipsMeta,
    val facets: RelationshipsFacets?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The list size goes first, so the reader knows how many Relationship records to read
            // before it reaches meta.
            writeInt(data.size)
            for (relationship in data) {
                relationship.writeToParcel(this, flags)
            }
            meta.writeToParcel(this, flags)
            // Facets get a 0/1 flag, which matches the reader's takeIf check, because
            // RelationshipsFacets writes no null marker of its own.
            if (facets != null) {
                writeInt(1)
                facets.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RelationshipsContainer> {
        override fun createFromParcel(parcel: Parcel): RelationshipsContainer {
            val dataSize = parcel.readInt()
            val data = ArrayList<Relationship>(dataSize)
            for (i in 0 until dataSize) {
                data.add(Relationship.CREATOR.createFromParcel(parcel))
            }
            return RelationshipsContainer(
                data,
                RelationshipsMeta.CREATOR.createFromParcel(parcel),
                parcel.readInt().takeIf { it != 0 }?.let {
                    RelationshipsFacets.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<RelationshipsContainer?> {
            return arrayOfNulls(size)
        }
    }
}
