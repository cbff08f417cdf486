/*
 * Holds the chosen search filter values, one optional string list per facet, and carries them
 * across Android parcels. Callers fill a Builder whose setters append to per-facet lists. build()
 * hands the builder to a private constructor that turns each empty list into null, so only facets
 * with values are set. writeToParcel and CREATOR.createFromParcel handle the ten lists in one
 * fixed order, and a null list comes back as null.
 */
package com.dravador.models.payload.search

import android.os.Parcel
import android.os.Parcelable

data class QueryAndFacetFiltersPayload(
        val brand: List<String>? = null,
        val category: List<String>? = null,
        val subCategory: List<String>? = null,
        val color: List<String>? = null,
        val condition: List<String>? = null,
        val availability: List<String>? = null,
        val event: List<String>? = null,
        val creatorId: List<String>? = null,
        val department: List<String>? = null,
        val selectedSuggestions: List<String>? = null): Parcelable {

    /**
     * Every list starts empty and is only ever appended to. A facet that no setter filled with
     * values ends up null in the built payload.
     */
    open class Builder {
        private var brand: ArrayList<String> = ArrayList()
        private var category: ArrayList<String> = ArrayList()
        private var subCategory: ArrayList<String> = ArrayList()
        private var color: ArrayList<String> = ArrayList()
        private var condition: ArrayList<String> = ArrayList()
        private var availability: ArrayList<String> = ArrayList()
        private var event: ArrayList<String> = ArrayList()
        private var creatorId: ArrayList<String> = ArrayList()
        private var department: ArrayList<String> = ArrayList()
        private var selectedSuggestions: ArrayList<String> = ArrayList()

        /**
         * Getters return the builder's own mutable lists, not copies, and the built payload keeps
         * those same list objects. Appending through the builder after build() therefore also
         * changes the lists of any payload already built from it.
         */
        fun getBrand(): ArrayList<String>{ return brand }
        fun getCategory(): ArrayList<String> {return category }
        fun getSubCategory(): ArrayList<String> {return subCategory }
        fun getColor(): ArrayList<String>{ return color }
        fun getCondition(): ArrayList<String> {return condition }
        fun getAvailability(): ArrayList<String> {return availability }
        fun getEvent(): ArrayList<String> { return event }
        fun getCreatorId(): ArrayList<String> {return creatorId }
        fun getDepartment(): ArrayList<String> {return department }
        fun getSelectedSuggestions(): ArrayList<String> {return selectedSuggestions }


        /**
         * Setters add to what is already there instead of replacing it. For example,
         * setBrand(listOf("a")) followed by setBrand(listOf("b")) leaves brand as [a, b], and
         * duplicates are kept. Each setter returns the builder so calls can be chained.
         */
        fun setBrand(brand: List<String>) = apply { this.brand.addAll(brand) }
        fun setSubCategory(subCategory: List<String>) = apply { this.subCategory.addAll(subCategory) }
        fun setCategory(category: List<String>) = apply {this.category.addAll(category) }
        fun setColor(color: List<String>) = apply { this.color.addAll(color)}
        fun setCondition(condition: List<String>) = apply { this.condition.addAll(condition)}
        fun setAvailability(availability: List<String>) = apply {this.availability.addAll(availability)}
        fun setEvents(event: List<String>) = apply { this.event.addAll(event) }
        fun setCreators(creatorId: List<String>) = apply {this.creatorId.addAll(creatorId)}
        fun setDepartment(department: List<String>) = apply {this.department.addAll(department)}
        fun setSelectedSuggestions(selectedSuggestions: List<String>) = apply {this.selectedSuggestions.addAll(selectedSuggestions)}


        /**
         * With no setter called, every field of the result is null.
         */
        fun build() = QueryAndFacetFiltersPayload(this)
    }

    // Empty filter lists are left out (null) of the payload
    private constructor(builder: Builder) : this(
            if(builder.getBrand().isNotEmpty()) builder.getBrand() else null,
            if(builder.getCategory().isNotEmpty()) builder.getCategory() else null,
            if(builder.getSubCategory().isNotEmpty()) builder.getSubCategory() else null,
            if(builder.getColor().isNotEmpty()) builder.getColor() else null,
            if(builder.getCondition().isNotEmpty()) builder.getCondition() else null,
            if(builder.getAvailability().isNotEmpty()) builder.getAvailability() else null,
            if(builder.getEvent().isNotEmpty()) builder.getEvent() else null,
            if(builder.getCreatorId().isNotEmpty()) builder.getCreatorId() else null,
            if(builder.getDepartment().isNotEmpty()) builder.getDepartment() else null,
            if(builder.getSelectedSuggestions().isNotEmpty()) builder.getSelectedSuggestions() else null)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel, because the parcel stores
     * the lists by position with no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(brand)
        out.writeStringList(category)
        out.writeStringList(subCategory)
        out.writeStringList(color)
        out.writeStringList(condition)
        out.writeStringList(availability)
        out.writeStringList(event)
        out.writeStringList(creatorId)
        out.writeStringList(department)
        out.writeStringList(selectedSuggestions)
    }

    companion object CREATOR : Parcelable.Creator<QueryAndFacetFiltersPayload> {
        override fun createFromParcel(parcel: Parcel): QueryAndFacetFiltersPayload {
            // Each createStringArrayList reads back the list written at the same position. A list
            // written as null is read back as null, so facets that a builder left absent stay
            // absent.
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
                    parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<QueryAndFacetFiltersPayload?> {
            return arrayOfNulls(size)
        }
    }
}
