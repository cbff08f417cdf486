/*
 * Flattens a user state summary into an Android Parcel and rebuilds it from one. writeToParcel and
 * Creator.createFromParcel share one cursor on the parcel, so the write order and the read order
 * must stay identical field for field. Nested models write themselves in sequence, and each
 * nullable field first gets an int flag. The static CREATOR field gives the platform the entry
 * point for unparcelling.
 */
package com.dravador.models.user.summary

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.user.CollegeInfo
import com.dravador.models.user.LocationInfo
import com.dravador.models.user.UpdatedAtNullableWrapper
import com.dravador.models.user.UpdatedAtWrapper

data class UserStateSummary(
    val notificationsObject: NotificationsObject,
    val eventInvites: UpdatedAtWrapper,
    val directShareUsers: UpdatedAtWrapper,
    val featureSettings: UpdatedAtWrapper,
    val brands: Brands,
    val catalog: UpdatedAtWrapper,
    val show: UpdatedAtNullableWrapper?,
    val experiences: UpdatedAtWrapper,
    val i18n: UpdatedAtWrapper,
    val domains: UpdatedAtWrapper,
    val userStateSummaryInfo: UserStateSummaryInfo,
    val tags: Tags,
    val gender: String,
    val college: CollegeInfo?,
    val location: LocationInfo?,
    val featuredPaymentMethods: List<String>,
    val drafts: UserDrafts,
    val sizesInfo: SizesInfo?,
    val hasSavedSearches: Boolean?
) : Parcelable {

    // Nullable fields are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here is the wire format. Moving, adding or dropping a field means making the
        // same change in createFromParcel, or every later read would take bytes meant for another
        // field.
        notificationsObject.writeToParcel(parcel, flags)
        eventInvites.writeToParcel(parcel, flags)
        directShareUsers.writeToParcel(parcel, flags)
        featureSettings.writeToParcel(parcel, flags)
        brands.writeToParcel(parcel, flags)
        catalog.writeToParcel(parcel, flags)
        if (show == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            show.writeToParcel(parcel, flags)
        }
        experiences.writeToParcel(parcel, flags)
        i18n.writeToParcel(parcel, flags)
        domains.writeToParcel(parcel, flags)
        userStateSummaryInfo.writeToParcel(parcel, flags)
        tags.writeToParcel(parcel, flags)
        // gender is written as a plain string, and the reader applies !! to it, so the value must
        // be present when the parcel is read.
        parcel.writeString(gender)
        if (college == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            college.writeToParcel(parcel, flags)
        }
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        // An empty list round-trips as an empty list, and the reader asserts non-null with !!.
        parcel.writeStringList(featuredPaymentMethods)
        drafts.writeToParcel(parcel, flags)
        if (sizesInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sizesInfo.writeToParcel(parcel, flags)
        }
        // This Boolean takes two ints when present: the presence flag, then 1 or 0. For example,
        // false writes 1 then 0, true writes 1 then 1, and null writes only 0.
        if (hasSavedSearches == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasSavedSearches) 1 else 0)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserStateSummary> {
        override fun createFromParcel(parcel: Parcel): UserStateSummary {
            // Arguments are evaluated left to right, so each nested CREATOR and each readInt
            // consumes its own segment in the same order as writeToParcel. Every flag check reads
            // the flag before deciding whether to call a CREATOR.
            return UserStateSummary(
                NotificationsObject.CREATOR.createFromParcel(parcel),
                UpdatedAtWrapper.CREATOR.createFromParcel(parcel),
                UpdatedAtWrapper.CREATOR.createFromParcel(parcel),
                UpdatedAtWrapper.CREATOR.createFromParcel(parcel),
                Brands.CREATOR.createFromParcel(parcel),
                UpdatedAtWrapper.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UpdatedAtNullableWrapper.CREATOR.createFromParcel(parcel),
                UpdatedAtWrapper.CREATOR.createFromParcel(parcel),
                UpdatedAtWrapper.CREATOR.createFromParcel(parcel),
                UpdatedAtWrapper.CREATOR.createFromParcel(parcel),
                UserStateSummaryInfo.CREATOR.createFromParcel(parcel),
                Tags.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else CollegeInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LocationInfo.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                UserDrafts.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SizesInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * The returned array is all nulls and is sized for Parcel's typed-array reads.
         */
        override fun newArray(size: Int): Array<UserStateSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserStateSummary> = Creator()
    }
}
