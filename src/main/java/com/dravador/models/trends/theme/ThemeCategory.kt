/*
 * Describes one catalog category by id and display text, plus optional feature entries. It is
 * written to a parcel in a fixed order: id, display, presence flag, then the size and each
 * feature. ThemeDepartment reads these records in place from its own parcel.
 */
package com.dravador.models.trends.theme

import android.os.Parcel
import android.os.Parcelable

data class ThemeCategory(val id: String, val display:String, val categoryFeatures: List<ThemeCategoryFeature>?): Parcelable {
    companion object CREATOR : Parcelable.Creator<ThemeCategory> {
        override fun createFromParcel(parcel: Parcel): ThemeCategory {
            val id = parcel.readString()
            val display = parcel.readString()
            val categoryFeaturesWithNull = parcel.readInt()
            var categoryFeatures: ArrayList<ThemeCategoryFeature>? = null
            if(categoryFeaturesWithNull != 0) {
                categoryFeatures = ArrayList()
                val size = parcel.readInt()
                for(i in 0 until size) {
                    categoryFeatures.add(ThemeCategoryFeature.CREATOR.createFromParcel(parcel))
                }
            }
            // Both strings are required, so a null id or display read from the parcel throws here
            // instead of building a category with missing text.
            return ThemeCategory(id!!, display!!, categoryFeatures)
        }

        override fun newArray(size: Int): Array<ThemeCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(display)
        // A null feature list writes only 0, while an empty one writes 1 then 0, so null and empty
        // stay distinct after a round trip.
        if(categoryFeatures == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryFeatures.size)
            for(categoryFeature in categoryFeatures) {
                categoryFeature.writeToParcel(parcel, flags)
            }
        }
    }
}
