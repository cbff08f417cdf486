/*
 * Describes one search request: filters, free-text query, optional query-and-facet filters, sort
 * key, search context and paging id. Moshi serializes these under the names in the Json
 * annotations. Callers fill a Builder and call build, which turns the nested builders into
 * payloads and passes the sort key down to the filters builder. The Parcel methods write and read
 * the fields in one fixed order.
 */
package com.dravador.network.payload.search

import android.os.Parcel
import android.os.Parcelable
import com.dravador.network.converter.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@SerializeNulls
data class SearchPayload(
    @Json(name = "filters")
    val filtersPayload: FiltersPayload,
    val query: String?,
    @Json(name = "query_and_facet_filters")
    val queryAndFacetFiltersPayload: QueryAndFacetFiltersPayload?,
    @Json(name = "sort_by")
    val sortBy: String?,
    @Json(name = "searchContext")
    val searchContext: SearchContext,
    @Json(name = "max_id")
    val maxId: String? = null
) : Parcelable {

    /**
     * setFilterPayload must be called first, because reading the lateinit filtersPayload before
     * then throws. If its build returns null, requireNotNull fails with IllegalArgumentException.
     * This path always uses an empty SearchContext and leaves maxId null.
     */
    private constructor(builder: Builder) : this(
        filtersPayload = requireNotNull(builder.filtersPayload.build(builder.sortBy)) { "filtersPayload is required param" },
        query = builder.query,
        queryAndFacetFiltersPayload = builder.queryAndFacetFiltersPayload?.build(),
        sortBy = builder.sortBy,
        searchContext = SearchContext()
    )

    class Builder {
        var query: String? = null
            private set
        lateinit var filtersPayload: FiltersPayload.Builder
            private set
        var queryAndFacetFiltersPayload: QueryAndFacetFiltersPayload.Builder? = null
            private set
        var sortBy: String? = null
            private set

        fun setFilterPayload(filtersPayload: FiltersPayload.Builder): Builder {
            this.filtersPayload = filtersPayload
            return this
        }

        fun setQueryAndFacetFilters(queryAndFacetFilters: QueryAndFacetFiltersPayload.Builder): Builder {
            this.queryAndFacetFiltersPayload = queryAndFacetFilters
            return this
        }

        fun setQuery(query: String): Builder {
            this.query = query
            return this
        }

        // Accepts null, which clears any earlier sort key.
        fun setSortBy(sortBy: String?): Builder {
            this.sortBy = sortBy
            return this
        }

        fun build() = SearchPayload(this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        filtersPayload.writeToParcel(parcel, flags)
        parcel.writeString(query)
        // An int flag, 0 for absent and 1 for present, comes before the optional payload so
        // createFromParcel knows whether to read it.
        if (queryAndFacetFiltersPayload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            queryAndFacetFiltersPayload.writeToParcel(parcel, flags)
        }
        parcel.writeString(sortBy)
        searchContext.writeToParcel(parcel, flags)
        parcel.writeString(maxId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchPayload> {
        override fun createFromParcel(parcel: Parcel): SearchPayload {
            // Reads in exactly the order writeToParcel writes, so adding a field means changing
            // both methods.
            return SearchPayload(
                FiltersPayload.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    QueryAndFacetFiltersPayload.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                SearchContext.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchPayload?> {
            return arrayOfNulls(size)
        }
    }
}
