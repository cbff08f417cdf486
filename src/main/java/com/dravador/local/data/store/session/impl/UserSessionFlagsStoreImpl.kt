/*
 * Keeps one shared UserSessionFlags value in memory as a StateFlow and mirrors each change into
 * the preferences held by a CacheStore as Moshi JSON. Construction reads the JSON saved under the
 * cache key and parses it, falling back to DEFAULT_SESSION_FLAGS when parsing fails for any
 * reason. A collector started in init in the application scope then writes every emitted
 * value back. All update methods only replace the in-memory value, so persistence always goes
 * through that one collector.
 */
package com.dravador.local.data.store.session.impl

import com.dravador.di.qualifier.App
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.session.UserSessionFlagsStore
import com.dravador.local.data.store.stores.CacheStore
import com.dravador.models.user.session.UserSessionFlags
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * One instance per AppComponent, so every caller reads and updates the same flow and the same
 * preferences.
 */
@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class UserSessionFlagsStoreImpl @Inject constructor(
    private val cacheStore: CacheStore,
    @App applicationScope: CoroutineScope,
) : UserSessionFlagsStore {

    /**
     * Built eagerly in the constructor, so the preference read and JSON parse run on whatever
     * thread first resolves this singleton. Any parse failure, including a JsonDataException or
     * a null parse result (checkNotNull throws IllegalStateException), falls back to the defaults.
     */
    private val _sessionFlags: MutableStateFlow<UserSessionFlags> =
        try {
            // The empty default means a missing key reaches the parser as empty input, which ends
            // in the EOFException handled below rather than a null.
            val sessionFlags = requireNotNull(cacheStore.preferences.getString(cacheStore.cacheMetaData.cacheKey, ""))
                .let { jsonString ->
                    checkNotNull(
                        cacheStore.moshi
                            .adapter(UserSessionFlags::class.java)
                            .fromJson(jsonString),
                    )
                }

            MutableStateFlow(sessionFlags)
        } catch (e: Exception) {
            // Any saved entry that cannot be parsed is replaced by the defaults, and the collector in
            // init then writes those defaults over it.
            MutableStateFlow(DEFAULT_SESSION_FLAGS)
        }

    /**
     * Read-only view for callers; writes must go through the update methods so they are persisted.
     */
    override val userSessionFlags: StateFlow<UserSessionFlags> = _sessionFlags.asStateFlow()

    /**
     * A StateFlow hands a new collector its current value first, so the loaded or default flags
     * are written once right after start-up. Because StateFlow drops values equal to the current
     * one, an update that changes nothing causes no write.
     */
    init {
        // Persist every change of the flags, replacing the whole cache content.
        _sessionFlags
            .onEach {
                // Each emission is serialized with the same adapter type used for reading, so the
                // saved JSON round-trips through the initializer above.
                cacheStore.run {
                    val data =
                        moshi
                            .adapter(UserSessionFlags::class.java)
                            .toJson(it)
                    val editor = preferences.edit()
                    // Clearing first removes every other key in these preferences, so this store
                    // owns their whole content and only the flags and the version survive each
                    // write.
                    editor.clear()
                    editor.putString(cacheMetaData.cacheKey, data)
                    // Stored next to the flags on every write; nothing in this class reads it
                    // back.
                    editor.putInt("version", VERSION)
                    editor.apply()
                }
            }.launchIn(applicationScope)
    }

    /**
     * Copies each listed field from the argument onto the current value. poshLensTooltipShown is
     * not listed, so it keeps its current value; updatePoshLensTooltipShown is the only way to
     * change it.
     */
    override suspend fun updateSessionFlags(userSessionFlags: UserSessionFlags) {
        // update re-runs the lambda if another update lands first, so concurrent calls to
        // different setters do not overwrite each other's fields.
        _sessionFlags.update { sessionFlags ->
            sessionFlags.copy(
                facebookSharingNewListing = userSessionFlags.facebookSharingNewListing,
                facebookSharingEditListing = userSessionFlags.facebookSharingEditListing,
                facebookUpdateInfo = userSessionFlags.facebookUpdateInfo,
                twitterSharing = userSessionFlags.twitterSharing,
                tumblrSharing = userSessionFlags.tumblrSharing,
                pinterestSharing = userSessionFlags.pinterestSharing,
                twitterImplicitShareDialogShown = userSessionFlags.twitterImplicitShareDialogShown,
                tumblrImplicitShareDialogShown = userSessionFlags.tumblrImplicitShareDialogShown,
                cropPhotoPopup = userSessionFlags.cropPhotoPopup,
                hasUserModeratedAListing = userSessionFlags.hasUserModeratedAListing,
                pinterestPreDialogShown = userSessionFlags.pinterestPreDialogShown,
                offerAmountInfoTextCount = userSessionFlags.offerAmountInfoTextCount,
                gtinShowTip = userSessionFlags.gtinShowTip,
                storiesNewUserPrompt = userSessionFlags.storiesNewUserPrompt,
                isPoshShowExperiencedUser = userSessionFlags.isPoshShowExperiencedUser,
                isPreviewTooltipExperienced = userSessionFlags.isPreviewTooltipExperienced,
                isShowHostCertified = userSessionFlags.isShowHostCertified,
                savedSearchTooltipSeen = userSessionFlags.savedSearchTooltipSeen,
                isClosetNotificationsTooltipSeen = userSessionFlags.isClosetNotificationsTooltipSeen,
                isPoshShowsHostEligiblePopupSeen = userSessionFlags.isPoshShowsHostEligiblePopupSeen,
                mySizeSetting = userSessionFlags.mySizeSetting,
                storiesSoundSetting = userSessionFlags.storiesSoundSetting,
            )
        }
    }

    /**
     * Each setter changes one field on the current value. For example,
     * updateTwitterSharingFlag(true) on the defaults emits a copy with only twitterSharing set to
     * true; calling it again emits nothing because the new value equals the old one.
     */
    override suspend fun updateFacebookSharingNewListingFlag(value: Boolean) {
        _sessionFlags.update { it.copy(facebookSharingNewListing = value) }
    }

    override suspend fun updateFacebookSharingEditListingFlag(value: Boolean) {
        _sessionFlags.update { it.copy(facebookSharingEditListing = value) }
    }

    override suspend fun updateTwitterSharingFlag(value: Boolean) {
        _sessionFlags.update { it.copy(twitterSharing = value) }
    }

    override suspend fun updateTumblrSharingFlag(value: Boolean) {
        _sessionFlags.update { it.copy(tumblrSharing = value) }
    }

    override suspend fun updatePinterestSharingFlag(value: Boolean) {
        _sessionFlags.update { it.copy(pinterestSharing = value) }
    }

    override suspend fun updateTwitterImplicitDialogShown(shown: Boolean) {
        _sessionFlags.update { it.copy(twitterImplicitShareDialogShown = shown) }
    }

    override suspend fun updateTumblrImplicitDialogShown(shown: Boolean) {
        _sessionFlags.update { it.copy(tumblrImplicitShareDialogShown = shown) }
    }

    override suspend fun updateCropPhotoPopupShown(shown: Boolean) {
        _sessionFlags.update { it.copy(cropPhotoPopup = shown) }
    }

    override suspend fun updateUserModeratedAListing(moderated: Boolean) {
        _sessionFlags.update { it.copy(hasUserModeratedAListing = moderated) }
    }

    override suspend fun updateStoriesSoundSetting(setting: Boolean) {
        _sessionFlags.update { it.copy(storiesSoundSetting = setting) }
    }

    override suspend fun updatePinterestPreDialog(shown: Boolean) {
        _sessionFlags.update { it.copy(pinterestPreDialogShown = shown) }
    }

    /**
     * Any Int is accepted and stored as given; no range is checked here.
     */
    override suspend fun updateOfferAmountInfoTextCount(count: Int) {
        _sessionFlags.update { it.copy(offerAmountInfoTextCount = count) }
    }

    /**
     * gtinShowTip defaults to true, so passing false is what hides the tip after a reset.
     */
    override suspend fun updateGTINPhotoTips(show: Boolean) {
        _sessionFlags.update { it.copy(gtinShowTip = show) }
    }

    override suspend fun updateStoriesNewUserPrompt(shown: Boolean) {
        _sessionFlags.update { it.copy(storiesNewUserPrompt = shown) }
    }

    override suspend fun updatePoshLensTooltipShown(shown: Boolean) {
        _sessionFlags.update { it.copy(poshLensTooltipShown = shown) }
    }

    override suspend fun updateIsPoshShowExperiencedUser(isPoshShowExperiencedUser: Boolean) {
        _sessionFlags.update { it.copy(isPoshShowExperiencedUser = isPoshShowExperiencedUser) }
    }

    override suspend fun updateIsPreviewTooltipExperienced(isPreviewTooltipExperienced: Boolean) {
        _sessionFlags.update { it.copy(isPreviewTooltipExperienced = isPreviewTooltipExperienced) }
    }

    override suspend fun updateIsShowHostCertified(isShowHostCertified: Boolean) {
        _sessionFlags.update { it.copy(isShowHostCertified = isShowHostCertified) }
    }

    override suspend fun updateSavedSearchTooltipSeen(value: Boolean) {
        _sessionFlags.update { it.copy(savedSearchTooltipSeen = value) }
    }

    override suspend fun updateIsClosetNotificationsTooltipSeen(isClosetNotificationsTooltipSeen: Boolean) {
        _sessionFlags.update { it.copy(isClosetNotificationsTooltipSeen = isClosetNotificationsTooltipSeen) }
    }

    override suspend fun updateIsPoshShowsHostEligiblePopupSeen(isPoshShowsHostEligiblePopupSeen: Boolean) {
        _sessionFlags.update { it.copy(isPoshShowsHostEligiblePopupSeen = isPoshShowsHostEligiblePopupSeen) }
    }

    override suspend fun updateMySizeSetting(value: Boolean){
        _sessionFlags.update { it.copy(mySizeSetting = value) }
    }

    /**
     * Resets to the defaults rather than deleting the entry, so the collector writes the default
     * JSON and the version back to the cache.
     */
    override suspend fun clearSessionFlags() {
        _sessionFlags.update { DEFAULT_SESSION_FLAGS }
    }

    override suspend fun updateFacebookInfoFlag(value: Boolean) {
        _sessionFlags.update { it.copy(facebookUpdateInfo = value)}
    }

    companion object {
        /**
         * Written under the "version" key on each save.
         */
        const val VERSION = 2

        /**
         * Every flag starts false and the counter starts at 0, except gtinShowTip, which starts
         * true. This value is used both for a fresh or unreadable cache and for clearSessionFlags.
         */
        val DEFAULT_SESSION_FLAGS =
            UserSessionFlags(
                facebookSharingNewListing = false,
                facebookSharingEditListing = false,
                twitterSharing = false,
                facebookUpdateInfo = false,
                tumblrSharing = false,
                pinterestSharing = false,
                twitterImplicitShareDialogShown = false,
                tumblrImplicitShareDialogShown = false,
                cropPhotoPopup = false,
                hasUserModeratedAListing = false,
                pinterestPreDialogShown = false,
                offerAmountInfoTextCount = 0,
                gtinShowTip = true,
                storiesNewUserPrompt = false,
                savedSearchTooltipSeen = false,
                isPoshShowExperiencedUser = false,
                isPreviewTooltipExperienced = false,
                isShowHostCertified = false,
                isClosetNotificationsTooltipSeen = false,
                isPoshShowsHostEligiblePopupSeen = false,
                mySizeSetting = false,
                storiesSoundSetting = false,
                poshLensTooltipShown = false,
            )
    }
}
