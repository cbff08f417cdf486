/*
 * Describes which kind of listing grid to show, with each variant carrying the identifiers it
 * needs, and lets the choice travel through a Parcel. Each data variant writes its fields in a
 * fixed order, and its CREATOR reads them back in that same order, so the two methods must change
 * together. The singleton variant has no fields but still writes and reads a placeholder int, and
 * on restore it returns the shared instance.
 */
package com.dravador.listing.generic

import android.os.Parcel
import android.os.Parcelable

sealed class ListingGridMode : Parcelable {

    data class BrandDroppingSoon(
        val brandId: String,
        val departmentId: String?
    ) : ListingGridMode() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * departmentId may be null: writeString stores the null and readString returns it. brandId
         * must be non-null, or createFromParcel throws on the !!.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(brandId)
            parcel.writeString(departmentId)
        }

        companion object CREATOR : Parcelable.Creator<BrandDroppingSoon> {
            override fun createFromParcel(parcel: Parcel): BrandDroppingSoon {
                return BrandDroppingSoon(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<BrandDroppingSoon?> {
                return arrayOfNulls(size)
            }
        }
    }

    object JustPicked : ListingGridMode(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        // Objects cannot hold a companion, so the creator is exposed as a static field directly.
        @JvmField
        val CREATOR: Parcelable.Creator<JustPicked> = object : Parcelable.Creator<JustPicked> {
            override fun createFromParcel(parcel: Parcel): JustPicked {
                // The int is read and discarded only to consume what writeToParcel wrote; the
                // object itself is returned, so identity is kept across restore.
                parcel.readInt()
                return JustPicked
            }

            override fun newArray(size: Int): Array<JustPicked?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SimilarListings(
        val listingId: String
    ) : ListingGridMode() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(listingId)
        }

        companion object CREATOR : Parcelable.Creator<SimilarListings> {
            override fun createFromParcel(parcel: Parcel): SimilarListings {
                return SimilarListings(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SimilarListings?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MultiBrandDroppingSoon(
        val filterModel: String,
        val brandList: List<String>
    ) : ListingGridMode() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(filterModel)
            // The list comes after the string, matching createFromParcel, which reads filterModel
            // first and then rebuilds the list with createStringArrayList.
            parcel.writeStringList(brandList)
        }

        companion object CREATOR : Parcelable.Creator<MultiBrandDroppingSoon> {
            override fun createFromParcel(parcel: Parcel): MultiBrandDroppingSoon {
                return MultiBrandDroppingSoon(parcel.readString()!!, parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<MultiBrandDroppingSoon?> {
                return arrayOfNulls(size)
            }
        }
    }

}
