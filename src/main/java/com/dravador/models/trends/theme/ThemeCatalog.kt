/*
 * Wraps the department list of a theme catalog and writes it to a parcel as a presence flag, a
 * size and then each department's own fields, which in turn nest categories and features.
 */
package com.dravador.models.trends.theme

import android.os.Parcel
import android.os.Parcelable

data class ThemeCatalog(
    val departments: List<ThemeDepartment>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ThemeCatalog> {
        override fun createFromParcel(parcel: Parcel): ThemeCatalog {
            val departmentsWithNull = parcel.readInt()
            var departments: ArrayList<ThemeDepartment>? = null
            // Only a nonzero flag is followed by a size. A zero flag leaves departments null and
            // must not consume a size.
            if(departmentsWithNull != 0) {
                departments = ArrayList()
                val size = parcel.readInt()
                for(i in 0 until size) {
                    departments.add(ThemeDepartment.CREATOR.createFromParcel(parcel))
                }
            }
            return ThemeCatalog(departments)
        }

        override fun newArray(size: Int): Array<ThemeCatalog?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(departments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(departments.size)
            for(department in departments) {
                department.writeToParcel(parcel, flags)
            }
        }
    }
}
