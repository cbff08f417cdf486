/*
 * Carries a tree of category display entries across an Android Parcel. writeToParcel writes type,
 * id and display, then a child-list flag and, when children exist, their count and each child
 * depth-first. createFromParcel reads the same fields in the same order and recurses once per
 * child. Both sides must keep this order, or every later field is misread.
 */
package com.dravador.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class CategoryDisplayOrder(
    val type: String,
    val id: String? = null,
    val display: String? = null,
    val childDisplayOrder: List<CategoryDisplayOrder>? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CategoryDisplayOrder> {
        override fun createFromParcel(parcel: Parcel): CategoryDisplayOrder {
            return CategoryDisplayOrder(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<CategoryDisplayOrder>().apply {
                        repeat(parcel.readInt()) {
                            add(createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CategoryDisplayOrder?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(display)

        if (childDisplayOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // children are written as their count followed by each child
            parcel.writeInt(childDisplayOrder.size)
            childDisplayOrder.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
