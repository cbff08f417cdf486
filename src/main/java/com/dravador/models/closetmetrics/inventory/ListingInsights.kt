/*
 * Holds listing statistics (price totals and averages, item and listing counts) for an optional
 * department, category, color, size, condition and category feature, and moves them across Android
 * Parcels. Each optional field is written as an int flag followed by its payload only when the
 * flag is 1. The reader checks each flag in the same field order. Writer and reader must stay in
 * lockstep, because a missed or extra value shifts every later read.
 */
package com.dravador.models.closetmetrics.inventory

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.size.SizeItem
import kotlinx.parcelize.parcelableCreator

data class ListingInsights (
    val departmentObject: Department?,
    val categoryObject: Category?,
    val colorObject: ListingColor?,
    val sizeObject: SizeItem?,
    val conditionObject: ConditionType?,
    val categoryFeatureObject: CategoryFeature?,
    val itemsPrice: Money,
    val itemsPriceAverage: Money,
    val itemsCount: Int,
    val listingsCount: Int
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field is written as the single int 0 with no payload. A present field is written
        // as 1 followed by its own parcel data. Two nulls followed by a color therefore produce 0,
        // 0, 1 and then the color's data.
        if (departmentObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            departmentObject.writeToParcel(parcel, flags)
        }
        if (categoryObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            categoryObject.writeToParcel(parcel, flags)
        }
        if (colorObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            colorObject.writeToParcel(parcel, flags)
        }
        if (sizeObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sizeObject.writeToParcel(parcel, flags)
        }
        if (conditionObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The condition is stored by enum constant name rather than ordinal, so reordering the
            // ConditionType constants does not change what is read back.
            parcel.writeString(conditionObject.name)
        }

        if (categoryFeatureObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            categoryFeatureObject.writeToParcel(parcel, flags)
        }
        itemsPrice.writeToParcel(parcel, flags)
        itemsPriceAverage.writeToParcel(parcel, flags)
        parcel.writeInt(itemsCount)
        parcel.writeInt(listingsCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ListingInsights> {
        override fun createFromParcel(parcel: Parcel): ListingInsights {
            return ListingInsights(
                if (parcel.readInt() == 0) null else Department.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ListingColor.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SizeItem.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ConditionType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else CategoryFeature.CREATOR.createFromParcel(parcel),
                parcelableCreator<Money>().createFromParcel(parcel),
                parcelableCreator<Money>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ListingInsights?> = arrayOfNulls(size)

    }

}
