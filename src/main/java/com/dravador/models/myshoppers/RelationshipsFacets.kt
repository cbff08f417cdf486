/*
 * Groups the likers, bundlers and past-buyers facets, and parcels them by passing the same Parcel
 * to each Facet in a fixed order.
 */
package com.dravador.models.myshoppers

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.facets.Facet

data class RelationshipsFacets(
    val likersFacet: Facet,
    val bundlersFacet: Facet,
    val pastBuyersFacet: Facet
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        likersFacet.writeToParcel(parcel, flags)
        bundlersFacet.writeToParcel(parcel, flags)
        pastBuyersFacet.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RelationshipsFacets> {
        /**
         * Facets are read back in the order they were written: likers, bundlers, then past buyers.
         * Reordering either side would put facets in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): RelationshipsFacets {
            return RelationshipsFacets(
                Facet.CREATOR.createFromParcel(parcel),
                Facet.CREATOR.createFromParcel(parcel),
                Facet.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RelationshipsFacets?> {
            return arrayOfNulls(size)
        }
    }
}
