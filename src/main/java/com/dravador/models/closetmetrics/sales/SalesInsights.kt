/*
 * Holds sales totals for one breakdown bucket, where any of department, category, color, size,
 * condition or category feature may be absent. writeToParcel writes each optional part as a 1/0
 * presence flag, followed by its data when present, then the three money amounts and the item
 * count. CREATOR reads the same sequence back. Both sides must stay in lockstep, because adding,
 * removing or reordering a field on one side shifts every later read.
 */
package com.dravador.models.closetmetrics.sales

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.closetmetrics.inventory.CategoryFeature
import com.dravador.models.closetmetrics.inventory.ConditionType
import com.dravador.models.domains.Money
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.size.SizeItem
import kotlinx.parcelize.parcelableCreator

data class SalesInsights(
    val departmentObject: Department?,
    val categoryObject: Category?,
    val colorObject: ListingColor?,
    val sizeObject: SizeItem?,
    val conditionObject: ConditionType?,
    val categoryFeatureObject: CategoryFeature?,
    val ordersGMV: Money,
    val sellerEarnings: Money,
    val salesPriceAverage: Money,
    val itemsSold: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means null and nothing else follows for this field; flag 1 means the object's own
        // parcel data comes next.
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
            // The condition is stored by enum constant name rather than by object data, so on read
            // it is resolved with valueOf; a name with no matching ConditionType constant would
            // make that call throw.
            parcel.writeString(conditionObject.name)
        }

        if (categoryFeatureObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            categoryFeatureObject.writeToParcel(parcel, flags)
        }


        // The totals are non-null and always follow the six flagged blocks, with no flag of their
        // own.
        ordersGMV.writeToParcel(parcel, flags)
        sellerEarnings.writeToParcel(parcel, flags)
        salesPriceAverage.writeToParcel(parcel, flags)
        parcel.writeInt(itemsSold)
    }

    companion object CREATOR : Parcelable.Creator<SalesInsights> {
        override fun createFromParcel(parcel: Parcel): SalesInsights {
            // Each readInt consumes one presence flag, and the creator runs only when that flag is
            // nonzero; with flag 0 no further bytes are read for that field.
            val departmentObject = if (parcel.readInt() == 0) null else Department.CREATOR.createFromParcel(parcel)
            val categoryObject = if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel)
            val colorObject = if (parcel.readInt() == 0) null else ListingColor.CREATOR.createFromParcel(parcel)
            val sizeObject = if (parcel.readInt() == 0) null else SizeItem.CREATOR.createFromParcel(parcel)
            val conditionObject =
                if (parcel.readInt() == 0) null else ConditionType.valueOf(parcel.readString()!!)
            val categoryFeatureObject = if (parcel.readInt() == 0) null else CategoryFeature.CREATOR.createFromParcel(parcel)
            return SalesInsights(
                departmentObject,
                categoryObject,
                colorObject,
                sizeObject,
                conditionObject,
                categoryFeatureObject,
                parcelableCreator<Money>().createFromParcel(parcel),
                parcelableCreator<Money>().createFromParcel(parcel),
                parcelableCreator<Money>().createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SalesInsights?> {
            return arrayOfNulls(size)
        }
    }
}
