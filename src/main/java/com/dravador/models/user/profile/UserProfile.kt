/*
 * Bundles a user's details with an optional presentation into one Parcelable so the pair can be
 * passed between Android components. Writing and reading follow one fixed order: the details
 * first, then an int flag, then the presentation only when that flag is 1. The copy helpers
 * replace one part and keep the other.
 */
package com.dravador.models.user.profile

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.user.UserInfoDetails
import com.dravador.models.user.UserInfoPresentation

data class UserProfile(
    val data: UserInfoDetails,
    val presentation: UserInfoPresentation?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = object : Parcelable.Creator<UserProfile> {
            // Must read in exactly the order writeToParcel wrote. A flag of 0 means no
            // presentation bytes follow, so nothing more is read.
            override fun createFromParcel(parcel: Parcel): UserProfile {
                return UserProfile(
                    UserInfoDetails.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else UserInfoPresentation.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
        }
    }

    fun copyWithData(data: UserInfoDetails): UserProfile = copy(data = data)

    fun copyWithPresentation(presentation: UserInfoPresentation?): UserProfile = copy(presentation = presentation)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
        if (presentation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            presentation.writeToParcel(parcel, flags)
        }
    }
}
