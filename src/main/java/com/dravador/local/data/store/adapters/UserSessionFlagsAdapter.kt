/*
 * Converts the signed-in session's flags to and from their stored JSON, field by field. The story
 * sound setting is not stored: it reads back false, as at the start of a session.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.UserSessionFlagsJson
import com.dravador.models.user.session.UserSessionFlags
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Both methods pass named arguments, so the different field order between them has no effect. A
 * flag added to UserSessionFlags and to its JSON form has to be added to both methods, or it is
 * not carried across storage.
 */
@LocalDataScope
class UserSessionFlagsAdapter @Inject constructor() : JsonAdapterMarker {

    /**
     * Twenty-two values are copied from the JSON unchanged, with no defaults or bounds applied
     * here, so offerAmountInfoTextCount reads back exactly as it was written. storiesSoundSetting
     * is the only argument not read from json. Any parsing error for a field is raised while Moshi
     * reads UserSessionFlagsJson, before this method runs.
     */
    @FromJson
    fun fromJson(json: UserSessionFlagsJson): UserSessionFlags =
        UserSessionFlags(
            facebookSharingNewListing = json.facebookSharingNewListing,
            facebookSharingEditListing = json.facebookSharingEditListing,
            facebookUpdateInfo = json.facebookUpdateInfo,
            twitterSharing = json.twitterSharing,
            tumblrSharing = json.tumblrSharing,
            pinterestSharing = json.pinterestSharing,
            twitterImplicitShareDialogShown = json.twitterImplicitShareDialogShown,
            tumblrImplicitShareDialogShown = json.tumblrImplicitShareDialogShown,
            cropPhotoPopup = json.cropPhotoPopup,
            hasUserModeratedAListing = json.hasUserModeratedAListing,
            pinterestPreDialogShown = json.pinterestPreDialogShown,
            offerAmountInfoTextCount = json.offerAmountInfoTextCount,
            gtinShowTip = json.gtinShowTip,
            storiesNewUserPrompt = json.storiesNewUserPrompt,
            storiesSoundSetting = false,
            isPoshShowExperiencedUser = json.isPoshShowExperiencedUser,
            isPreviewTooltipExperienced = json.isPreviewTooltipExperienced,
            isShowHostCertified = json.isShowHostCertified,
            savedSearchTooltipSeen = json.savedSearchTooltipSeen,
            isClosetNotificationsTooltipSeen = json.isClosetNotificationsTooltipSeen,
            isPoshShowsHostEligiblePopupSeen = json.isPoshShowsHostEligiblePopupSeen,
            mySizeSetting = json.mySizeSetting,
            poshLensTooltipShown = json.poshLensTooltipShown,
        )

    /**
     * Writes twenty-two fields, one fewer than fromJson reads, because storiesSoundSetting has no
     * counterpart here. A sound setting turned on during a session is therefore lost after the
     * next write and read. Every other flag comes back as it went in.
     */
    @ToJson
    fun toJson(flags: UserSessionFlags): UserSessionFlagsJson =
        UserSessionFlagsJson(
            facebookSharingNewListing = flags.facebookSharingNewListing,
            facebookSharingEditListing = flags.facebookSharingEditListing,
            facebookUpdateInfo = flags.facebookUpdateInfo,
            twitterSharing = flags.twitterSharing,
            tumblrSharing = flags.tumblrSharing,
            pinterestSharing = flags.pinterestSharing,
            twitterImplicitShareDialogShown = flags.twitterImplicitShareDialogShown,
            tumblrImplicitShareDialogShown = flags.tumblrImplicitShareDialogShown,
            cropPhotoPopup = flags.cropPhotoPopup,
            hasUserModeratedAListing = flags.hasUserModeratedAListing,
            pinterestPreDialogShown = flags.pinterestPreDialogShown,
            offerAmountInfoTextCount = flags.offerAmountInfoTextCount,
            gtinShowTip = flags.gtinShowTip,
            storiesNewUserPrompt = flags.storiesNewUserPrompt,
            isPoshShowExperiencedUser = flags.isPoshShowExperiencedUser,
            isPreviewTooltipExperienced = flags.isPreviewTooltipExperienced,
            isShowHostCertified = flags.isShowHostCertified,
            mySizeSetting = flags.mySizeSetting,
            savedSearchTooltipSeen = flags.savedSearchTooltipSeen,
            poshLensTooltipShown = flags.poshLensTooltipShown,
            isClosetNotificationsTooltipSeen = flags.isClosetNotificationsTooltipSeen,
            isPoshShowsHostEligiblePopupSeen = flags.isPoshShowsHostEligiblePopupSeen,
        )
}
