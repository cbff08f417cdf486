/*
 * Describes one catalog department by id and display text with an optional list of categories. It
 * is written to a parcel as id, display, presence flag, size, then each category's nested fields.
 */
package com.dravador.models.trends.theme

import android.os.Parcel
import android.os.Parcelable

data class ThemeDepartment(val id: String, val display: String, val categories: List<ThemeCategory>?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ThemeDepartment> {
        override fun createFromParcel(parcel: Parcel): ThemeDepartment {
            val id = parcel.readString()
            val display = parcel.readString()
            val categoriesWithNull = parcel.readInt()
            var categories: ArrayList<ThemeCategory>? = null
            if(categoriesWithNull != 0) {
                categories = ArrayList()
                val size = parcel.readInt()
                for(i in 0 until size) {
                    // Each category reads its own id, display and features in place, so after the
                    // loop the parcel position sits just past the last nested feature.
                    categories.add(ThemeCategory.CREATOR.createFromParcel(parcel))
                }
            }
            // A null id or display read from the parcel throws here.
            return ThemeDepartment(id!!, display!!, categories)
        }

        override fun newArray(size: Int): Array<ThemeDepartment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(display)
        if(categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for(category in categories) {
                category.writeToParcel(parcel, flags)
            }
        }
    }
}
