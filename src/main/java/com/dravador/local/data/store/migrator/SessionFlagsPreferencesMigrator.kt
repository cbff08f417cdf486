/*
 * Copies session flags from legacy SharedPreferences files into UserSessionFlagsStore, acting as a
 * Migrator that Anvil adds to the AppComponent multibinding. migrate receives a target version and
 * acts only on 1 and 2. Step 1 builds a complete UserSessionFlags from the Facebook, Twitter,
 * Tumblr and Pinterest files. Step 2 lays eleven more flags from userPrefs over whatever the store
 * holds at that moment, so running 1 before 2 keeps the sharing flags set by step 1.
 */
package com.dravador.local.data.store.migrator

import android.app.Application
import android.content.Context

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.session.UserSessionFlagsStore
import com.dravador.models.user.session.UserSessionFlags
import com.squareup.anvil.annotations.ContributesMultibinding

import javax.inject.Inject

import timber.log.Timber

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class SessionFlagsPreferencesMigrator @Inject constructor(
    private val userSessionFlagsStore: UserSessionFlagsStore,
    private val application: Application,
    migratorStore: MigratorStore
) : Migrator(migratorStore) {

    override val persistedVersionKey: String
        get() = "sessionFlagVersion"

    /**
     * The highest version handled by the when in migrate. A new step needs both a new branch there
     * and a higher number here.
     */
    override val currentVersion: Int
        get() = 2

    override suspend fun migrate(to: Int) {
        // Logs the runtime class name at debug level before each step.
        Timber.d("Running Migration ${this::class.java.name}")
        // Any value other than 1 or 2 matches no branch and leaves the store untouched.
        when (to) {
            1 -> {
                // Reads four separate legacy files: fbPrefs for the three Facebook flags, plus
                // twPrefs, tmPrefs and ptPrefs. Every missing key reads as false.
                application.getSharedPreferences("fbPrefs", Context.MODE_PRIVATE).run {
                    val facebookSharingNewListing = getBoolean(FACEBOOK_SHARING_NEW_LISTING, false)
                    val facebookSharingEditListing = getBoolean(FACEBOOK_SHARING_EDIT_LISTING, false)
                    val facebookUpdateInfo = getBoolean(FACEBOOK_UPDATE_INFO, false)

                    val twitterSharing = application.getSharedPreferences("twPrefs", Context.MODE_PRIVATE).run {
                        getBoolean(TWITTER_SHARING, false)
                    }
                    val tumblrSharing = application.getSharedPreferences("tmPrefs", Context.MODE_PRIVATE).run {
                        getBoolean(TUMBLR_SHARING, false)
                    }
                    val pinterestSharing = application.getSharedPreferences("ptPrefs", Context.MODE_PRIVATE).run {
                        getBoolean(PINTEREST_SHARING, false)
                    }
                    // Replaces all stored flags with a new object built from positional arguments,
                    // so their order must follow the UserSessionFlags constructor. After the six
                    // sharing flags come five false values, a count of 0 and eleven more false
                    // values.
                    userSessionFlagsStore.updateSessionFlags(
                        UserSessionFlags(
                            facebookSharingNewListing,
                            facebookSharingEditListing,
                            facebookUpdateInfo,
                            twitterSharing,
                            tumblrSharing,
                            pinterestSharing,
                            false, false, false, false, false,
                            0,
                            false, false, false, false, false, false, false, false, false, false, false
                        )
                    )
                }
            }
            2 -> {
                // Step 2 reads its keys from userPrefs, the same file One migrates the session
                // from.
                application.getSharedPreferences("userPrefs", Context.MODE_PRIVATE).run {
                    // Starts from a copy of the store's current value, so fields not named in copy
                    // keep what step 1 wrote. GTIN_SHOW_TIP is the only key that defaults to true,
                    // so the tip stays on when the key is absent. The offer amount count is read
                    // as an Int with a default of 0.
                    userSessionFlagsStore.updateSessionFlags(
                        userSessionFlagsStore.userSessionFlags.value.copy(
                            twitterImplicitShareDialogShown = getBoolean(TWITTER_IMPLICIT_SHARE_DIALOG_SHOWN, false),
                            tumblrImplicitShareDialogShown = getBoolean(TUMBLR_IMPLICIT_SHARE_DIALOG_SHOWN, false),
                            cropPhotoPopup = getBoolean(CROP_PHOTO_POPUP, false),
                            hasUserModeratedAListing = getBoolean(HAS_USER_MODERATED_A_LISTING, false),
                            pinterestPreDialogShown = getBoolean(PINTEREST_PRE_DIALOG, false),
                            offerAmountInfoTextCount = getInt(OFFER_AMOUNT_TEXT_COUNT, 0),
                            gtinShowTip = getBoolean(GTIN_SHOW_TIP, true),
                            storiesNewUserPrompt = getBoolean(STORIES_NEW_USER_PROMPT_SHOWN, false),
                            isPoshShowExperiencedUser = getBoolean(IS_POSH_SHOW_EXPERIENCED_USER, false),
                            isPreviewTooltipExperienced = getBoolean(IS_PREVIEW_TOOLTIP_EXPERIENCED, false),
                            isShowHostCertified = getBoolean(IS_SHOW_HOST_CERTIFIED, false)
                        )
                    )
                }
            }
        }
    }

    /**
     * Public key names in the legacy files. A read under a wrong name returns its default and does
     * not fail.
     */
    companion object {
        // keys
        const val FACEBOOK_SHARING_NEW_LISTING = "fb_sharing_new_listing"
        const val FACEBOOK_SHARING_EDIT_LISTING = "fb_sharing_edit_listing"
        const val FACEBOOK_UPDATE_INFO = "fb_update_info"
        const val TWITTER_SHARING = "tw_sharing"
        const val TUMBLR_SHARING = "tm_sharing"
        const val PINTEREST_SHARING = "pin_sharing"

        // keys read by the version 2 migration
        const val TWITTER_IMPLICIT_SHARE_DIALOG_SHOWN = "tw_implicit_share_dlg_shown"
        const val TUMBLR_IMPLICIT_SHARE_DIALOG_SHOWN = "tm_implicit_share_dlg_shown"
        const val CROP_PHOTO_POPUP = "crop_photo_popup"
        const val HAS_USER_MODERATED_A_LISTING = "has_user_moderated_a_listing"
        /**
         * The "_v2" suffix is part of the stored key, so reading "pin_pre_dialog" would find a
         * different entry.
         */
        const val PINTEREST_PRE_DIALOG = "pin_pre_dialog_v2"
        const val OFFER_AMOUNT_TEXT_COUNT = "offer_amount_info_text_count"
        const val GTIN_SHOW_TIP = "gtin_show_tip"
        const val STORIES_NEW_USER_PROMPT_SHOWN = "stories_new_user_prompt"
        const val IS_POSH_SHOW_EXPERIENCED_USER = "is_posh_show_experienced_user"
        const val IS_PREVIEW_TOOLTIP_EXPERIENCED = "is_preview_tooltip_experienced"
        const val IS_SHOW_HOST_CERTIFIED = "is_show_host_certified"
    }
}
