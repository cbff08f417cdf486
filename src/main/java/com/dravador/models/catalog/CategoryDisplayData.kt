/*
 * Wraps one CategoryDisplay and writes nothing extra, so its parcel bytes equal that
 * CategoryDisplay's; CatalogDisplay reads each map value back through this CREATOR.
 */
package com.dravador.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class CategoryDisplayData(val categoryDomainDisplay: CategoryDisplay): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        categoryDomainDisplay.writeToParcel(parcel, flags)
    }


    companion object CREATOR : Parcelable.Creator<CategoryDisplayData> {
        override fun createFromParcel(parcel: Parcel) = CategoryDisplayData( CategoryDisplay.CREATOR.createFromParcel(parcel) )
        override fun newArray(size: Int) = arrayOfNulls<CategoryDisplayData>(size)
    }
}
