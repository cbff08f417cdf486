/*
 * Carries a user's optional college, location and website through an Android Parcel. writeToParcel
 * writes a presence int before each nested object and then the website string.
 * CREATOR.createFromParcel reads the same sequence back in the same order, so the two methods must
 * change together.
 */
package com.dravador.models.user.session

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.user.CollegeInfo
import com.dravador.models.user.LocationInfo

data class UserProfileInfo(
    val college: CollegeInfo?,
    val location: LocationInfo?,
    val website: String?
) : Parcelable {

    /**
     * A 0 or 1 int comes before each nullable nested object, so the reader knows whether to call
     * that type's creator. For example, a null college with a non-null location writes 0, then 1,
     * then the location's own fields, then the website.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (college == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            college.writeToParcel(parcel, flags)
        }
        if (location == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        parcel.writeString(website)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserProfileInfo> {
            override fun createFromParcel(parcel: Parcel): UserProfileInfo {
                // Kotlin evaluates these arguments left to right, which matches the write order.
                // Any nonzero marker, not only 1, triggers the nested read, and a null website
                // written by writeString comes back null from readString.
                return UserProfileInfo(
                    parcel.readInt().let { if (it == 0) null else CollegeInfo.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else LocationInfo.CREATOR.createFromParcel(parcel) },
                    parcel.readString()
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<UserProfileInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
