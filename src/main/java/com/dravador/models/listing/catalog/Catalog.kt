/*
 * Where a published listing sits in the catalog: its department, its category and the
 * subcategories chosen under it (null when none were given). The complete form of a draft's
 * catalog place.
 */
package com.dravador.models.listing.catalog

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.listing.draft.catalog.IDraftCatalog

data class Catalog(
    override val department: Department,
    override val category: Category,
    override val subcategories: List<Category>?
) : IDraftCatalog, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        department.writeToParcel(parcel, flags)
        category.writeToParcel(parcel, flags)
        // -1 marks a null list, so an empty list comes back empty
        parcel.writeInt(subcategories?.size ?: -1)
        subcategories?.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Catalog> {
        override fun createFromParcel(parcel: Parcel): Catalog = Catalog(
            Department.createFromParcel(parcel),
            Category.createFromParcel(parcel),
            parcel.readInt().let { size ->
                if (size < 0) null else List(size) { Category.createFromParcel(parcel) }
            }
        )

        override fun newArray(size: Int): Array<Catalog?> = arrayOfNulls(size)
    }
}
