/*
 * Stores per-user session flags and one counter as a JSON object, with Moshi mapping each
 * snake_case key to a property. Every property has a default, so a key missing from stored JSON
 * falls back to that default instead of failing the read. Almost every flag starts false. The
 * exceptions are gtinShowTip, which starts true, and offerAmountInfoTextCount, an Int counter that
 * starts at 0.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because of these defaults, an empty object {} yields all flags false, gtinShowTip true and the
 * count 0. A new key added later reads with its default from older saved JSON.
 */
@JsonClass(generateAdapter = true)
class UserSessionFlagsJson(

    @Json(name = "fb_sharing_new_listing")
    val facebookSharingNewListing: Boolean = false,

    @Json(name = "fb_sharing_edit_listing")
    val facebookSharingEditListing: Boolean = false,

    @Json(name = "fb_update_info")
    val facebookUpdateInfo: Boolean = false,

    @Json(name = "tw_sharing")
    val twitterSharing: Boolean = false,

    @Json(name = "tm_sharing")
    val tumblrSharing: Boolean = false,

    @Json(name = "pin_sharing")
    val pinterestSharing: Boolean = false,

    @Json(name = "tw_implicit_share_dlg_shown")
    val twitterImplicitShareDialogShown: Boolean = false,

    @Json(name = "tm_implicit_share_dlg_shown")
    val tumblrImplicitShareDialogShown: Boolean = false,

    @Json(name = "crop_photo_popup")
    val cropPhotoPopup: Boolean = false,

    @Json(name = "has_user_moderated_a_listing")
    val hasUserModeratedAListing: Boolean = false,

    @Json(name = "pin_pre_dialog_v2")
    val pinterestPreDialogShown: Boolean = false,

    @Json(name = "offer_amount_info_text_count")
    val offerAmountInfoTextCount: Int = 0,

    @Json(name = "gtin_show_tip")
    val gtinShowTip: Boolean = true,

    @Json(name = "stories_new_user_prompt")
    val storiesNewUserPrompt: Boolean = false,

    @Json(name = "is_posh_show_experienced_user")
    val isPoshShowExperiencedUser: Boolean = false,

    @Json(name = "is_preview_tooltip_experienced")
    val isPreviewTooltipExperienced: Boolean = false,

    @Json(name = "is_show_host_certified")
    val isShowHostCertified: Boolean = false,

    @Json(name = "my_size_setting")
    val mySizeSetting: Boolean = false,

    @Json(name = "saved_search_tool_tip")
    val savedSearchTooltipSeen: Boolean = false,

    @Json(name = "posh_lens_tooltip_shown")
    val poshLensTooltipShown: Boolean = false,
    @Json(name = "is_closet_notifications_tooltip_seen")
    val isClosetNotificationsTooltipSeen: Boolean = false,
    @Json(name = "is_posh_shows_host_eligible_popup_seen")
    val isPoshShowsHostEligiblePopupSeen: Boolean = false
)
