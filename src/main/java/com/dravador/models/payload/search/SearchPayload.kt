/*
 * Bundles a search request (base filters, text query, facet filters, sort order and a paging
 * marker) and moves it through parcels. The Builder collects builders rather than finished
 * payloads. Its build() runs them, passes sortBy into the filters builder, and falls back to an
 * all-null facet payload when none was set. maxId is set only through the primary constructor or a
 * parcel; the builder path always leaves it null.
 */
package com.dravador.models.payload.search

import android.os.Parcel
import android.os.Parcelable

data class SearchPayload(
    val filtersPayload: FiltersPayload,
    val query: String?,
    val queryAndFacetFiltersPayload: QueryAndFacetFiltersPayload?,
    val sortBy: String?,
    val maxId: String? = null) : Parcelable {

    /**
     * Throws IllegalArgumentException if the filters builder's build returns null.
     * setFilterPayload must be called first, or reading the lateinit field fails before that check
     * is reached.
     */
    private constructor(builder: Builder) : this(
            builder.getFiltersPayload().build(builder.getSortBy()) ?: throw IllegalArgumentException("filtersPayload is required param"),
            builder.getQuery(),
            builder.getQueryAndFacetFiltersPayload()?.build() ?: builder.getDefaultQuery(),
            builder.getSortBy(),
            null)

    class Builder {
        private lateinit var filtersPayload: FiltersPayload.Builder
        private var query: String? = null
        private var queryAndFacetFiltersPayload: QueryAndFacetFiltersPayload.Builder? = null
        private var sortBy: String? = null

        fun getFiltersPayload(): FiltersPayload.Builder { return filtersPayload }
        fun getQuery(): String? { return query }
        fun getQueryAndFacetFiltersPayload(): QueryAndFacetFiltersPayload.Builder? { return queryAndFacetFiltersPayload }
        fun getSortBy(): String? { return sortBy }

        fun build() = SearchPayload(this)
        fun setFilterPayload(filtersPayload: FiltersPayload.Builder) = apply {  this.filtersPayload = filtersPayload }
        fun setQueryAndFacetFilters(queryAndFacetFilters: QueryAndFacetFiltersPayload.Builder) =  apply{ this.queryAndFacetFiltersPayload = queryAndFacetFilters }
        fun setQuery(query: String?) =  apply {this.query = query}
        fun setSortBy(sortBy: String?) = apply { this.sortBy = sortBy }
        fun getDefaultQuery() = QueryAndFacetFiltersPayload.Builder().build()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        this.filtersPayload.writeToParcel(out, flags)
        out.writeString(this.query)
        // A 0 or 1 marker comes before the optional facet payload so the reader knows whether one
        // follows. The filters payload is written inline with no marker because its type is
        // non-null.
        if (this.queryAndFacetFiltersPayload == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.queryAndFacetFiltersPayload.writeToParcel(out, flags)
        }
        out.writeString(this.sortBy)
        out.writeString(this.maxId)
    }

    companion object CREATOR : Parcelable.Creator<SearchPayload> {
        override fun createFromParcel(parcel: Parcel): SearchPayload {
            // Reads the fields in the exact order writeToParcel wrote them, decoding the nested
            // payloads directly through their CREATORs.
            return SearchPayload(
                FiltersPayload.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else QueryAndFacetFiltersPayload.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchPayload?> {
            return arrayOfNulls(size)
        }
    }
}
