/*
 * The listing filters of a search as the app builds them: brand, category, colour, condition,
 * department, price ranges, shipping discount, availability and size, with the sort order. The
 * Builder appends to each list and leaves empty ones out; FiltersPayloadAdapter writes it to JSON.
 */
package com.dravador.models.payload.search

import android.os.Parcel
import android.os.Parcelable

/**
 * Three lists (priceAmountRangePayload, shippingDiscountType, inventoryStatus) and sizePayload
 * have no default, so direct construction must pass them; the Builder fills all of them through a
 * private constructor that turns empty lists into null.
 */
data class FiltersPayload(

    val brand: List<String>? = null,

    val subCategory: List<String>? = null,

    val category: List<String>? = null,

    val color: List<String>? = null,

    val condition: List<String>? = null,

    val department: List<String>? = null,

    val priceAmountRangePayload: List<PriceSuggestionRangePayload>?,

    val shippingDiscountType: List<String>?,

    val inventoryStatus: List<String>?,

    val sizePayload: SizeFilterPayload,

    val sortBy: String? = null

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FiltersPayload> {
        override fun createFromParcel(parcel: Parcel): FiltersPayload {
            // String lists need no null flag of their own: writeStringList writes -1 for a null
            // list and createStringArrayList then returns null, so null survives the round trip.
            val brand = parcel.createStringArrayList()
            val subCategory = parcel.createStringArrayList()
            val category = parcel.createStringArrayList()
            val color = parcel.createStringArrayList()
            val condition = parcel.createStringArrayList()
            val department = parcel.createStringArrayList()
            // A leading 0 marks a null price range list
            val priceAmountRangePayload = if (parcel.readInt() == 0) {
                null
            } else {
                // The price range list, unlike the string lists, carries an explicit flag and
                // count: two ranges are written as 1, 2, range, range, and read back by calling
                // PriceSuggestionRangePayload.CREATOR twice.
                val count = parcel.readInt()
                val list = ArrayList<PriceSuggestionRangePayload>(count)
                for (i in 0 until count) {
                    list.add(PriceSuggestionRangePayload.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val shippingDiscountType = parcel.createStringArrayList()
            val inventoryStatus = parcel.createStringArrayList()
            // sizePayload is non-null, so it is written and read with no flag, straight through
            // SizeFilterPayload's own writeToParcel and CREATOR.
            val sizePayload = SizeFilterPayload.CREATOR.createFromParcel(parcel)
            val sortBy = parcel.readString()
            return FiltersPayload(
                    brand,
                    subCategory,
                    category,
                    color,
                    condition,
                    department,
                    priceAmountRangePayload,
                    shippingDiscountType,
                    inventoryStatus,
                    sizePayload,
                    sortBy
            )
        }

        override fun newArray(size: Int): Array<FiltersPayload?> {
            return arrayOfNulls(size)
        }
    }

    // Empty builder lists are sent as null
    private constructor(builder: Builder, sortBy: String?) : this(
            if (builder.brand.isEmpty()) null else builder.brand,
            if (builder.subCategory.isEmpty()) null else builder.subCategory,
            if (builder.category.isEmpty()) null else builder.category,
            if (builder.color.isEmpty()) null else builder.color,
            if (builder.condition.isEmpty()) null else builder.condition,
            if (builder.department.isEmpty()) null else builder.department,
            if (builder.priceAmountRangePayload.isEmpty()) null else builder.priceAmountRangePayload,
            if (builder.shippingDiscountType.isEmpty()) null else builder.shippingDiscountType,
            if (builder.inventoryStatus.isEmpty()) null else builder.inventoryStatus,
            builder.sizePayload,
            sortBy
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel field by field; moving or dropping one write
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(brand)
        parcel.writeStringList(subCategory)
        parcel.writeStringList(category)
        parcel.writeStringList(color)
        parcel.writeStringList(condition)
        parcel.writeStringList(department)
        if (priceAmountRangePayload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priceAmountRangePayload.size)
            for (element in priceAmountRangePayload) {
                element.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(shippingDiscountType)
        parcel.writeStringList(inventoryStatus)
        sizePayload.writeToParcel(parcel, flags)
        parcel.writeString(sortBy)
    }

    /**
     * Each set call appends to its list instead of replacing it, so setBrand(listOf("a")) then
     * setBrand(listOf("b")) leaves brand as [a, b]; the lists are public ArrayLists and can also
     * be changed directly.
     */
    open class Builder() {

        val brand: ArrayList<String> = ArrayList()
        val subCategory: ArrayList<String> = ArrayList()
        val category: ArrayList<String> = ArrayList()
        val color: ArrayList<String> = ArrayList()
        val condition: ArrayList<String> = ArrayList()
        val department: ArrayList<String> = ArrayList()
        val shippingDiscountType: ArrayList<String> = ArrayList()
        val inventoryStatus: ArrayList<String> = ArrayList()

        /**
         * sizePayload starts as SizeFilterPayload(null, null) and only setSizePayload replaces it,
         * whole, so a built payload never has a null size filter.
         */
        var sizePayload: SizeFilterPayload = SizeFilterPayload(null, null)
            private set
        val priceAmountRangePayload: ArrayList<PriceSuggestionRangePayload> = ArrayList()

        /**
         * apply returns the builder, so the setters chain.
         */
        fun setBrand(brand: List<String>) = apply {
            this.brand.addAll(brand)
        }

        fun setSubCategory(subCategory: List<String>) = apply {
            this.subCategory.addAll(subCategory)
        }

        fun setCategory(category: List<String>) = apply {
            this.category.addAll(category)
        }

        fun setColor(color: List<String>) = apply {
            this.color.addAll(color)
        }

        fun setCondition(condition: List<String>) = apply {
            this.condition.addAll(condition)
        }

        fun setDepartment(department: List<String>) = apply {
            this.department.addAll(department)
        }

        fun setShippingDiscountType(shippingDiscountType: List<String>) = apply {
            this.shippingDiscountType.addAll(shippingDiscountType)
        }

        fun setInventoryStatus(inventoryStatus: List<String>) = apply {
            this.inventoryStatus.addAll(inventoryStatus)
        }

        /**
         * If no ranges are ever added, build sets priceAmountRangePayload to null and
         * writeToParcel then writes only the 0 flag.
         */
        fun setPriceAmountRangePayload(priceAmountRangePayload: List<PriceSuggestionRangePayload>) = apply {
            this.priceAmountRangePayload.addAll(priceAmountRangePayload)
        }

        fun setSizePayload(sizePayload: SizeFilterPayload) = apply {
            this.sizePayload = sizePayload
        }

        /**
         * sortBy is passed at build time, not stored on the builder; any list left empty becomes
         * null, and each non-empty list in the result is the builder's own ArrayList, not a copy,
         * so later additions to the builder show up in it.
         */
        fun build(sortBy: String?) = FiltersPayload(this, sortBy)
    }
}
