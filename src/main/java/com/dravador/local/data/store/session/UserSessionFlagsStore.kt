/*
 * One-time and per-user flags of the signed-in session (sharing defaults, tooltips and dialogs
 * already shown), kept across app starts and observed as a StateFlow.
 */
package com.dravador.local.data.store.session

import com.dravador.models.user.session.UserSessionFlags
import kotlinx.coroutines.flow.StateFlow

/**
 * UserSessionStore extends this interface, so whoever implements the session store also serves
 * these flags, and SessionFlagsPreferencesMigrator takes it directly.
 */
interface UserSessionFlagsStore {
    /**
     * Being a StateFlow, it always holds a value, so a reader gets the current flags at once
     * without suspending.
     */
    val userSessionFlags: StateFlow<UserSessionFlags>

    /**
     * Takes a whole UserSessionFlags value, while every other update here takes one Boolean or
     * Int.
     */
    suspend fun updateSessionFlags(userSessionFlags: UserSessionFlags)

    suspend fun updateFacebookSharingNewListingFlag(value: Boolean)

    suspend fun updateFacebookSharingEditListingFlag(value: Boolean)

    suspend fun updateTwitterSharingFlag(value: Boolean)

    suspend fun updateTumblrSharingFlag(value: Boolean)

    suspend fun updatePinterestSharingFlag(value: Boolean)

    suspend fun updateTwitterImplicitDialogShown(shown: Boolean)

    suspend fun updateTumblrImplicitDialogShown(shown: Boolean)

    suspend fun updateCropPhotoPopupShown(shown: Boolean)

    suspend fun updateUserModeratedAListing(moderated: Boolean)

    suspend fun updateStoriesSoundSetting(setting: Boolean)

    suspend fun updatePinterestPreDialog(shown: Boolean)

    /**
     * The only update taking an Int, a count rather than a flag.
     */
    suspend fun updateOfferAmountInfoTextCount(count: Int)

    suspend fun updateGTINPhotoTips(show: Boolean)

    suspend fun updateStoriesNewUserPrompt(shown: Boolean)

    suspend fun updatePoshLensTooltipShown(shown: Boolean)

    suspend fun updateIsPoshShowExperiencedUser(isPoshShowExperiencedUser: Boolean)

    suspend fun updateIsPreviewTooltipExperienced(isPreviewTooltipExperienced: Boolean)

    suspend fun updateIsShowHostCertified(isShowHostCertified: Boolean)

    suspend fun updateSavedSearchTooltipSeen(value: Boolean)

    suspend fun updateIsClosetNotificationsTooltipSeen(isClosetNotificationsTooltipSeen: Boolean)

    suspend fun updateIsPoshShowsHostEligiblePopupSeen(isPoshShowsHostEligiblePopupSeen: Boolean)

    suspend fun updateMySizeSetting(value: Boolean)

    /**
     * Clears the whole flags value; the StateFlow above still holds some value afterwards, as
     * every StateFlow must.
     */
    suspend fun clearSessionFlags()

    /**
     * A single-flag update like the others, though it comes after clearSessionFlags.
     */
    suspend fun updateFacebookInfoFlag(value: Boolean)
}
