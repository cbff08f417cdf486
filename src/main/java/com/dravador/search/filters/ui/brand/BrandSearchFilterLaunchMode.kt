/*
 * Holds the settings for opening the brand search filter screen and makes them Parcelable so they
 * can travel between Android components. The three visibility flags default from mode. The Creator
 * rebuilds an instance by reading the fields in exactly the order writeToParcel writes them, so
 * any field added or reordered must change both methods together.
 */
package com.dravador.search.filters.ui.brand

import android.os.Parcel
import android.os.Parcelable
import com.dravador.utils.meta_data.BrandsMetaItemPickerInfo

/**
 * Example of the defaults: BRAND_FILTER gives showMyBrands and showAllBrands true and
 * showFollowButton false; BRAND_BROWSE_FOLLOW gives only showFollowButton true.
 */
data class BrandSearchFilterLaunchMode @JvmOverloads constructor(
    val mode: BrandSearchMode,
    val transitionMode: TransitionMode,
    val brandsMetaItemPickerInfo: BrandsMetaItemPickerInfo = BrandsMetaItemPickerInfo(),
    val isOnRampRedesign: Boolean = false,
    val showMyBrands: Boolean = mode != BrandSearchMode.BRAND_BROWSE_FOLLOW,
    val showAllBrands: Boolean = mode == BrandSearchMode.BRAND_FILTER,
    val showFollowButton: Boolean = mode == BrandSearchMode.BRAND_BROWSE_FOLLOW,
    val departmentId: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandSearchFilterLaunchMode> = Creator()
    }

    class Creator : Parcelable.Creator<BrandSearchFilterLaunchMode> {
        override fun createFromParcel(parcel: Parcel): BrandSearchFilterLaunchMode {
            // Every argument is passed here, so the mode-based defaults are not applied again and
            // the flags come back exactly as they were written. Enum constants are restored by
            // name with valueOf, which throws if the stored name is not a current constant.
            return BrandSearchFilterLaunchMode(
                BrandSearchMode.valueOf(parcel.readString()!!),
                TransitionMode.valueOf(parcel.readString()!!),
                brandsMetaItemPickerInfo = parcel.readParcelable(BrandSearchFilterLaunchMode::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BrandSearchFilterLaunchMode?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(mode.name)
            writeString(transitionMode.name)
            writeParcelable(brandsMetaItemPickerInfo, flags)
            // Each Boolean is written as the int 1 or 0, and createFromParcel treats any nonzero
            // value as true.
            writeInt(if (isOnRampRedesign) 1 else 0)
            writeInt(if (showMyBrands) 1 else 0)
            writeInt(if (showAllBrands) 1 else 0)
            writeInt(if (showFollowButton) 1 else 0)
            writeString(departmentId)
        }
    }
}
