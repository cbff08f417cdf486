/*
 * Holds a draft's department, category and subcategory list, any of which may be null, and parcels
 * them. Each field is preceded by an int flag, 0 for null and 1 for present, and the list also
 * carries its length. Reading must follow the same order as writing: department, category, then
 * subcategories.
 */
package com.dravador.models.listing.draft.catalog

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department

data class DraftCatalog(
    override val department: Department?,
    override val category: Category?,
    override val subcategories: List<Category>?
) : IDraftCatalog, Parcelable {
    companion object CREATOR : Parcelable.Creator<DraftCatalog> {
        override fun createFromParcel(parcel: Parcel): DraftCatalog {

            val department = if (parcel.readInt() == 0) null else
                Department.CREATOR.createFromParcel(parcel)
            val catalog = if (parcel.readInt() == 0) null else
                Category.CREATOR.createFromParcel(parcel)
            // An empty but non-null list is written as flag 1 and size 0, so it comes back as an
            // empty list rather than null; two subcategories arrive as flag 1, size 2, then two
            // Category records.
            val subCatalog = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val reqList = ArrayList<Category>(size)
                for (i in 0 until size) {
                    reqList.add(Category.CREATOR.createFromParcel(parcel))
                }
                reqList
            }
            return DraftCatalog(department, catalog, subCatalog)
        }

        override fun newArray(size: Int): Array<DraftCatalog?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (department == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            department.writeToParcel(out, flags)
        }

        if (category == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            category.writeToParcel(out, flags)
        }

        if (subcategories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes before the elements so createFromParcel knows how many Category
            // records to read back.
            out.writeInt(subcategories.size)
            subcategories.forEach {
                it.writeToParcel(out, flags)
            }
        }

    }
}
