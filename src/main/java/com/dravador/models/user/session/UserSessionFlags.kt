/*
 * Holds a user's sharing preferences, several tooltip and dialog seen markers, and one counter,
 * and moves them through an Android Parcel. Each Boolean travels as an int, 1 for true and 0 for
 * false, and the counter travels unchanged. CREATOR rebuilds the object by reading the ints back
 * in constructor order. The data class equals, hashCode and copy cover all twenty-three
 * properties.
 */
package com.dravador.models.user.session

import android.os.Parcel
import android.os.Parcelable

data class UserSessionFlags(
    val facebookSharingNewListing: Boolean,
    val facebookSharingEditListing: Boolean,
    val facebookUpdateInfo: Boolean,
    val twitterSharing: Boolean,
    val tumblrSharing: Boolean,
    val pinterestSharing: Boolean,
    val twitterImplicitShareDialogShown: Boolean,
    val tumblrImplicitShareDialogShown: Boolean,
    val cropPhotoPopup: Boolean,
    val hasUserModeratedAListing: Boolean,
    val pinterestPreDialogShown: Boolean,
    val offerAmountInfoTextCount: Int,
    val gtinShowTip: Boolean,
    val storiesNewUserPrompt: Boolean,
    val isPoshShowExperiencedUser: Boolean,
    val isPreviewTooltipExperienced: Boolean,
    val isShowHostCertified: Boolean,
    val mySizeSetting: Boolean,
    val savedSearchTooltipSeen: Boolean,
    val poshLensTooltipShown: Boolean,
    val isClosetNotificationsTooltipSeen: Boolean,
    val isPoshShowsHostEligiblePopupSeen: Boolean,
    @Transient val storiesSoundSetting: Boolean
) : Parcelable {

    /**
     * Twenty-three ints in constructor order, with no count or version. createFromParcel reads them by
     * position, so adding, removing or reordering a field must change both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (facebookSharingNewListing) 1 else 0)
        parcel.writeInt(if (facebookSharingEditListing) 1 else 0)
        parcel.writeInt(if (facebookUpdateInfo) 1 else 0)
        parcel.writeInt(if (twitterSharing) 1 else 0)
        parcel.writeInt(if (tumblrSharing) 1 else 0)
        parcel.writeInt(if (pinterestSharing) 1 else 0)
        parcel.writeInt(if (twitterImplicitShareDialogShown) 1 else 0)
        parcel.writeInt(if (tumblrImplicitShareDialogShown) 1 else 0)
        parcel.writeInt(if (cropPhotoPopup) 1 else 0)
        parcel.writeInt(if (hasUserModeratedAListing) 1 else 0)
        parcel.writeInt(if (pinterestPreDialogShown) 1 else 0)
        // The counter is written as-is rather than folded to 0 or 1, so any Int, including a
        // negative one, round-trips. Its matching read, the twelfth argument in createFromParcel,
        // has no != 0 test.
        parcel.writeInt(offerAmountInfoTextCount)
        parcel.writeInt(if (gtinShowTip) 1 else 0)
        parcel.writeInt(if (storiesNewUserPrompt) 1 else 0)
        parcel.writeInt(if (isPoshShowExperiencedUser) 1 else 0)
        parcel.writeInt(if (isPreviewTooltipExperienced) 1 else 0)
        parcel.writeInt(if (isShowHostCertified) 1 else 0)
        parcel.writeInt(if (mySizeSetting) 1 else 0)
        parcel.writeInt(if (savedSearchTooltipSeen) 1 else 0)
        parcel.writeInt(if (poshLensTooltipShown) 1 else 0)
        parcel.writeInt(if (isClosetNotificationsTooltipSeen) 1 else 0)
        parcel.writeInt(if (isPoshShowsHostEligiblePopupSeen) 1 else 0)
        parcel.writeInt(if (storiesSoundSetting) 1 else 0)
    }

    /**
     * Returns 0 because the parcel holds only primitive ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<UserSessionFlags> {
            // Each readInt consumes the next int in write order, because constructor arguments are
            // evaluated left to right. For example, a parcel starting 1, 0 gives
            // facebookSharingNewListing true and facebookSharingEditListing false. A stored 2
            // would also read as true, since only zero maps to false.
            override fun createFromParcel(parcel: Parcel): UserSessionFlags {
                return UserSessionFlags(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            // Returns an array of the requested size with every slot null, for callers that
            // unparcel arrays of this type.
            override fun newArray(size: Int): Array<UserSessionFlags?> {
                return arrayOfNulls(size)
            }
        }
    }
}
