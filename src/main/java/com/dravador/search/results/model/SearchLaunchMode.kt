/*
 * Carries the search and facet payloads plus launch strings so they can be sent through a Parcel.
 * writeToParcel writes six values in a fixed order, and CREATOR reads them back in that same
 * order. Any field that is added or reordered must be changed in both places together.
 */
package com.dravador.search.results.model

import android.os.Parcel
import android.os.Parcelable
import com.dravador.network.payload.facets.FacetPayload
import com.dravador.models.payload.search.SearchPayload

data class SearchLaunchMode(
    val searchPayload: SearchPayload,
    val facetPayload: FacetPayload,
    val searchTrigger: String = "sl",
    val src: String?,
    val marketIdSwitch: String? = null,
    val domainSwitch: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SearchLaunchMode> {
        override fun createFromParcel(parcel: Parcel): SearchLaunchMode {
            // Values are read in the same order writeToParcel writes them. searchTrigger is never
            // written as null, so the !! read holds. src, marketIdSwitch and domainSwitch may come back null.
            return SearchLaunchMode(
                parcel.readParcelable(SearchLaunchMode::class.java.classLoader) as SearchPayload,
                parcel.readParcelable(SearchLaunchMode::class.java.classLoader) as FacetPayload,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested length, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<SearchLaunchMode?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 flags no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(searchPayload, flags)
        parcel.writeParcelable(facetPayload, flags)
        parcel.writeString(searchTrigger)
        parcel.writeString(src)
        parcel.writeString(marketIdSwitch)
        parcel.writeString(domainSwitch)
    }
}
