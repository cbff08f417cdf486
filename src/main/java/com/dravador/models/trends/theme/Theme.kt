/*
 * Holds the filters of a trend theme (conditions, colors, keyword, brands and a catalog tree) and
 * writes them into a Parcel by hand. Each nullable list is stored as a presence flag (0 or 1),
 * then a size, then its elements; the catalog is stored as a flag, then its own fields. A parcel
 * has no field names, so createFromParcel must read in exactly the order writeToParcel writes, and
 * one misaligned read shifts every later value.
 */
package com.dravador.models.trends.theme

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.condition.ListingCondition

data class Theme(
    val conditions: List<ListingCondition>?,
    val colors:List<ListingColor>?,
    val keyword: String?,
    val brands: List<ListingBrand>?,
    val catalog: ThemeCatalog?,
    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Theme> {
        override fun createFromParcel(parcel: Parcel): Theme {
            // A zero flag means the list was null. Any nonzero flag is followed by a size and that
            // many elements, so an empty list comes back empty, not null.
            val conditionsWithNull = parcel.readInt()
            var conditions: ArrayList<ListingCondition>? = null
            if (conditionsWithNull != 0) {
                conditions = ArrayList()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Conditions travel as enum constant names, so a name that matches no
                    // ListingCondition constant makes valueOf throw.
                    conditions.add(ListingCondition.valueOf(parcel.readString()!!))
                }
            }
            val colorsWithNull = parcel.readInt()
            var colors: ArrayList<ListingColor>? = null
            if (colorsWithNull != 0) {
                colors = ArrayList()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    colors.add(ListingColor.CREATOR.createFromParcel(parcel))
                }
            }
            // The keyword has no presence flag because Parcel strings can hold null themselves.
            val keyword = parcel.readString()
            val brandsWithNull = parcel.readInt()
            var brands: ArrayList<ListingBrand>? = null
            if (brandsWithNull != 0) {
                brands = ArrayList()
                val size = parcel.readInt()
                for (i in 0 until size) {
                    brands.add(ListingBrand.CREATOR.createFromParcel(parcel))
                }
            }
            val catalog = if(parcel.readInt() != 0) {
                ThemeCatalog.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return Theme(conditions, colors, keyword, brands, catalog)
        }
        override fun newArray(size: Int): Array<Theme?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A list of two conditions writes 1, 2 and then both names; a null list writes only 0.
        if(conditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(conditions.size)
            for(condition in conditions) {
                parcel.writeString(condition.name)
            }
        }

        if(colors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(colors.size)
            for(color in colors) {
                color.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(keyword)
        if(brands == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(brands.size)
            for(brand in brands) {
                brand.writeToParcel(parcel, flags)
            }
        }
        if (catalog == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            catalog.writeToParcel(parcel, flags)
        }
    }
}
