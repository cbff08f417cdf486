/*
 * Carries the ten string-list search filters that are sent as JSON and passed between Android
 * components through a Parcel. Builder gathers values in ten ArrayLists, and build() passes them
 * to the private constructor, which stores each empty list as null. JSON conversion uses the Moshi
 * names set by @Json, while Parcel conversion is written by hand. writeToParcel and
 * createFromParcel must handle the same ten lists in the same order.
 */
package com.dravador.network.payload.search

import android.os.Parcel
import android.os.Parcelable
import com.dravador.network.converter.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@SerializeNulls
@JsonClass(generateAdapter = true)
data class QueryAndFacetFiltersPayload(
    val brand: List<String>? = null,
    @Json(name = "category_v2")
    val category: List<String>? = null,
    @Json(name = "category_feature")
    val subCategory: List<String>? = null,
    val color: List<String>? = null,
    val condition: List<String>? = null,
    val availability: List<String>? = null,
    @Json(name = "eligible_for_event")
    val event: List<String>? = null,
    @Json(name = "creator_id")
    val creatorId: List<String>? = null,
    val department: List<String>? = null,
    @Json(name = "extra_text")
    val selectedSuggestions: List<String>? = null
) : Parcelable {

    /**
     * Each empty builder list becomes null, so a payload never holds an empty list from Builder.
     * For example, Builder().setBrand(listOf("x")).build() gives brand ["x"] and the other nine
     * properties null. A non-empty list is passed as the builder's own ArrayList, not as a copy.
     */
    private constructor(builder: Builder) : this(
        if (builder.brand.isNotEmpty()) builder.brand else null,
        if (builder.category.isNotEmpty()) builder.category else null,
        if (builder.subCategory.isNotEmpty()) builder.subCategory else null,
        if (builder.color.isNotEmpty()) builder.color else null,
        if (builder.condition.isNotEmpty()) builder.condition else null,
        if (builder.availability.isNotEmpty()) builder.availability else null,
        if (builder.event.isNotEmpty()) builder.event else null,
        if (builder.creatorId.isNotEmpty()) builder.creatorId else null,
        if (builder.department.isNotEmpty()) builder.department else null,
        if (builder.selectedSuggestions.isNotEmpty()) builder.selectedSuggestions else null
    )

    /**
     * Reads ten lists positionally, in the order writeToParcel writes them, so adding or
     * reordering a property needs the same change in both places. A list written as null comes
     * back as null from createStringArrayList.
     */
    companion object CREATOR : Parcelable.Creator<QueryAndFacetFiltersPayload> {
        override fun createFromParcel(parcel: Parcel): QueryAndFacetFiltersPayload {
            return QueryAndFacetFiltersPayload(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<QueryAndFacetFiltersPayload?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero declares that the parcel holds no file descriptors, which holds because only string
     * lists are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the Parcel format: brand, category, subCategory, color, condition,
     * availability, event, creatorId, department, selectedSuggestions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(brand)
        parcel.writeStringList(category)
        parcel.writeStringList(subCategory)
        parcel.writeStringList(color)
        parcel.writeStringList(condition)
        parcel.writeStringList(availability)
        parcel.writeStringList(event)
        parcel.writeStringList(creatorId)
        parcel.writeStringList(department)
        parcel.writeStringList(selectedSuggestions)
    }

    /**
     * Each setter appends with addAll rather than replacing, so calling setColor(listOf("red"))
     * and then setColor(listOf("blue")) yields ["red", "blue"], and passing an empty list leaves
     * that filter unset.
     */
    class Builder {
        val brand: ArrayList<String> = ArrayList()
        val category: ArrayList<String> = ArrayList()
        val subCategory: ArrayList<String> = ArrayList()
        val color: ArrayList<String> = ArrayList()
        val condition: ArrayList<String> = ArrayList()
        val availability: ArrayList<String> = ArrayList()
        val event: ArrayList<String> = ArrayList()
        val creatorId: ArrayList<String> = ArrayList()
        val department: ArrayList<String> = ArrayList()
        val selectedSuggestions: ArrayList<String> = ArrayList()

        fun setBrand(brand: List<String>): Builder {
            this.brand.addAll(brand)
            return this
        }

        fun setSubCategory(subCategory: List<String>): Builder {
            this.subCategory.addAll(subCategory)
            return this
        }

        fun setCategory(category: List<String>): Builder {
            this.category.addAll(category)
            return this
        }

        fun setColor(color: List<String>): Builder {
            this.color.addAll(color)
            return this
        }

        fun setCondition(condition: List<String>): Builder {
            this.condition.addAll(condition)
            return this
        }

        fun setAvailability(availability: List<String>): Builder {
            this.availability.addAll(availability)
            return this
        }

        fun setEvents(event: List<String>): Builder {
            this.event.addAll(event)
            return this
        }

        fun setCreators(creatorId: List<String>): Builder {
            this.creatorId.addAll(creatorId)
            return this
        }

        fun setDepartment(department: List<String>): Builder {
            this.department.addAll(department)
            return this
        }

        fun setSelectedSuggestions(selectedSuggestions: List<String>): Builder {
            this.selectedSuggestions.addAll(selectedSuggestions)
            return this
        }

        /**
         * The built payload holds the same non-empty ArrayList objects as this builder, so calling
         * a setter after build() also changes the lists that the payload already holds.
         */
        fun build(): QueryAndFacetFiltersPayload {
            return QueryAndFacetFiltersPayload(this)
        }
    }
}
