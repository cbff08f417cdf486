/*
 * Bundles facet names with a built FiltersPayload, an optional query and
 * QueryAndFacetFiltersPayload, a sort key and a count, and can be written to an Android Parcel.
 * Callers fill a Builder and call build, whose private constructor builds the nested filter
 * builders. CREATOR reads the parcel fields back in the same order writeToParcel writes them.
 */
package com.dravador.models.payload.facets

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.dravador.models.payload.search.FiltersPayload
import com.dravador.models.payload.search.QueryAndFacetFiltersPayload

data class FacetPayload(
    val facets: List<String>,
    val filtersPayload: FiltersPayload,
    val query: String?,
    val queryAndFacetFiltersPayload: QueryAndFacetFiltersPayload?,
    val sortBy: String? = null,
    val count: Int = 0
) : Parcelable {
    /**
     * filtersPayload is lateinit, so calling build before setFilterPayload throws
     * UninitializedPropertyAccessException. count is not passed, so instances built here always
     * get 0, and sortBy goes both into filtersPayload.build and into its own field.
     */
    private constructor(builder: Builder) : this(
        requireNotNull(builder.facets) { "facets is required param" },
        requireNotNull(builder.filtersPayload.build(builder.sortBy)) { "filtersPayload is required param" },
        builder.query,
        builder.queryAndFacetFiltersPayload?.build(),
        builder.sortBy
    )

    class Builder {
        // Starts empty, so building without setFacets gives an empty list rather than failing.
        val facets: ArrayList<String> = ArrayList()
        lateinit var filtersPayload: FiltersPayload.Builder
            private set
        var sortBy: String? = null
            private set
        var queryAndFacetFiltersPayload: QueryAndFacetFiltersPayload.Builder? = null
            private set
        var query: String? = null
            private set

        fun build(): FacetPayload {
            return FacetPayload(this)
        }

        // Appends instead of replacing and keeps duplicates; setting [a] and then [a, b] leaves
        // [a, a, b].
        fun setFacets(facets: List<String>): Builder {
            this.facets.addAll(facets)
            return this
        }

        fun setFilterPayload(filtersPayload: FiltersPayload.Builder): Builder {
            this.filtersPayload = filtersPayload
            return this
        }

        fun setQueryAndFacetFilters(queryAndFacetFilters: QueryAndFacetFiltersPayload.Builder): Builder {
            queryAndFacetFiltersPayload = queryAndFacetFilters
            return this
        }

        fun setQuery(query: String?): Builder {
            this.query = query
            return this
        }

        fun setSortBy(sortBy: String?): Builder {
            this.sortBy = sortBy
            return this
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match the reads in createFromParcel exactly; the nullable payload is
     * preceded by an int flag, 0 when absent and 1 when present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(facets)
        filtersPayload.writeToParcel(dest, flags)
        dest.writeString(query)
        if (queryAndFacetFiltersPayload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            queryAndFacetFiltersPayload.writeToParcel(dest, flags)
        }
        dest.writeString(sortBy)
        dest.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<FacetPayload> = object : Creator<FacetPayload> {
            // Unlike instances made by Builder, this restores count from the parcel.
            override fun createFromParcel(`in`: Parcel): FacetPayload {
                return FacetPayload(
                    `in`.createStringArrayList(),
                    FiltersPayload.CREATOR.createFromParcel(`in`),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else QueryAndFacetFiltersPayload.CREATOR.createFromParcel(`in`),
                    `in`.readString(),
                    `in`.readInt()
                )
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<FacetPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
