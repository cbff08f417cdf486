/*
 * Parcels thirteen optional size lists, one for each clothing category for women, men and kids.
 * Each list is written and read in the same fixed order with no field tags. A null list and an
 * empty list are kept apart when the object passes through a Parcel.
 */
package com.dravador.models.user.summary

import android.os.Parcel
import android.os.Parcelable

data class SizesInfo(
    val dresses: List<String>?,
    val sweaters: List<String>?,
    val denim: List<String>?,
    val pants: List<String>?,
    val shoes: List<String>?,
    val menShirts: List<String>?,
    val menSuitsBlazers: List<String>?,
    val menSweaters: List<String>?,
    val menPants: List<String>?,
    val menShoes: List<String>?,
    val kidsShirtsTops: List<String>?,
    val kidsBottoms: List<String>?,
    val kidsShoes: List<String>?
): Parcelable {

    /**
     * Order must match the constructor parameters that createFromParcel fills by position;
     * writeStringList writes a length of -1 for a null list, so null survives.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(dresses)
        dest.writeStringList(sweaters)
        dest.writeStringList(denim)
        dest.writeStringList(pants)
        dest.writeStringList(shoes)
        dest.writeStringList(menShirts)
        dest.writeStringList(menSuitsBlazers)
        dest.writeStringList(menSweaters)
        dest.writeStringList(menPants)
        dest.writeStringList(menShoes)
        dest.writeStringList(kidsShirtsTops)
        dest.writeStringList(kidsBottoms)
        dest.writeStringList(kidsShoes)
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<SizesInfo> {
        /**
         * Each createStringArrayList call returns null for a stored -1 length. Otherwise it
         * returns an ArrayList of that length, so an empty list comes back empty rather than null.
         */
        override fun createFromParcel(source: Parcel) = SizesInfo(
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.createStringArrayList()
        )

        override fun newArray(size: Int): Array<SizesInfo?> = arrayOfNulls(size)
    }
}
