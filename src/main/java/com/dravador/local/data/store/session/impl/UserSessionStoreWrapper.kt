/*
 * Gives Java code blocking entry points into the session stores. Each extension function starts
 * runBlocking, makes one call on its receiver store with its argument passed through unchanged,
 * and returns only when that call has finished. The receivers span five store types: session,
 * external connections, user settings, session flags and session attributes. No state is kept
 * here, so the stores hold all shared data. Because of the JvmName, Java sees every function as a
 * static method of UserSessionStoreWrapper whose first parameter is the store.
 */
@file:JvmName("UserSessionStoreWrapper")

package com.dravador.local.data.store.session.impl

import com.dravador.local.data.store.session.ExternalConnectionsStore
import com.dravador.local.data.store.session.SessionAttributesStore
import com.dravador.local.data.store.session.SessionStore
import com.dravador.local.data.store.session.UserSessionFlagsStore
import com.dravador.local.data.store.session.UserSettingsStore
import com.dravador.models.domains.Domain
import com.dravador.models.external.ExternalConnectionDetails
import com.dravador.models.external.FacebookInfo
import com.dravador.models.markets.Market
import com.dravador.models.user.session.UserSettings
import com.dravador.models.user.token.MultiFactorToken

import kotlinx.coroutines.runBlocking

/**
 * Blocks the calling thread until logout completes; an exception thrown by logout is rethrown to
 * the caller by runBlocking.
 */
fun SessionStore.javaLogout() {
    runBlocking {
        // The labelled this is required because plain this inside the runBlocking lambda is the
        // CoroutineScope, not the store; every function below uses the same pattern.
        this@javaLogout.logout()
    }
}

fun SessionStore.javaClearFacebookInfo() {
    runBlocking {
        this@javaClearFacebookInfo.clearFacebookInfo()
    }
}

/**
 * The FacebookInfo is forwarded as given, with no check or copy in this wrapper.
 */
fun SessionStore.javaUpdateFacebookInfo(facebookInfo: FacebookInfo) {
    runBlocking {
        this@javaUpdateFacebookInfo.updateFacebookInfo(facebookInfo)
    }
}

fun ExternalConnectionsStore.javaUpdateExternalConnection(externalConnectionDetails: ExternalConnectionDetails) {
    runBlocking {
        this@javaUpdateExternalConnection.updateExternalConnection(
            externalConnectionDetails
        )
    }
}

fun UserSettingsStore.javaUpdateUserSettings(userSettings: UserSettings) {
    runBlocking {
        this@javaUpdateUserSettings.updateUserSettings(userSettings)
    }
}

/**
 * The Boolean goes straight to the store; the wrapper adds no toggle or default.
 */
fun UserSettingsStore.javaUpdateDataSaleBlocked(isDataSaleBlocked: Boolean) {
    runBlocking {
        this@javaUpdateDataSaleBlocked.updateDataSaleBlocked(isDataSaleBlocked)
    }
}

fun UserSettingsStore.javaUpdateTwitterImplicitFlag(flag: Boolean) {
    runBlocking {
        this@javaUpdateTwitterImplicitFlag.updateTwitterImplicitFlag(flag)
    }
}

fun UserSettingsStore.javaUpdateTumblrImplicitFlag(flag: Boolean) {
    runBlocking {
        this@javaUpdateTumblrImplicitFlag.updateTumblrImplicitFlag(flag)
    }
}

fun UserSettingsStore.javaUpdateStoriesAutoShareSwitch(flag: Boolean) {
    runBlocking {
        this@javaUpdateStoriesAutoShareSwitch.updateStoriesAutoShareSwitch(flag)
    }
}

fun UserSessionFlagsStore.javaUpdateFacebookInfoFlag(value: Boolean) {
    runBlocking {
        this@javaUpdateFacebookInfoFlag.updateFacebookInfoFlag(value)
    }
}

fun UserSessionFlagsStore.javaUpdateTumblrSharingFlag(value: Boolean) {
    runBlocking {
        this@javaUpdateTumblrSharingFlag.updateTumblrSharingFlag(value)
    }
}

fun UserSessionFlagsStore.javaUpdatePinterestSharingFlag(value: Boolean) {
    runBlocking {
        this@javaUpdatePinterestSharingFlag.updatePinterestSharingFlag(value)
    }
}

/**
 * Global and local markets go through separate store methods, and this wrapper sets only the one
 * it names.
 */
fun UserSettingsStore.javaUpdateGlobalMarket(market: Market) {
    runBlocking {
        this@javaUpdateGlobalMarket.updateGlobalMarket(market)
    }
}

fun UserSettingsStore.javaUpdateLocalMarket(market: Market) {
    runBlocking {
        this@javaUpdateLocalMarket.updateLocalMarket(market)
    }
}

fun UserSettingsStore.javaUpdateGlobalViewingDomain(domain: Domain) {
    runBlocking {
        this@javaUpdateGlobalViewingDomain.updateGlobalViewingDomain(domain)
    }
}

fun UserSettingsStore.javaUpdateLocalViewingDomain(domain: Domain) {
    runBlocking {
        this@javaUpdateLocalViewingDomain.updateLocalViewingDomain(domain)
    }
}

/**
 * Forwards to updateTwitterImplicitDialogShown, whose name differs slightly from this wrapper's.
 */
fun UserSessionFlagsStore.javaUpdateTwitterImplicitShareDialogShown(
    twitterImplicitShareDialogShown: Boolean
) {
    runBlocking {
        this@javaUpdateTwitterImplicitShareDialogShown.updateTwitterImplicitDialogShown(
            twitterImplicitShareDialogShown
        )
    }
}

/**
 * The Boolean, despite its parameter name, is handed to the Tumblr dialog-shown update.
 */
fun UserSessionFlagsStore.javaUpdateTumblrImplicitShareDialogShown(
    twitterImplicitShareDialogShown: Boolean
) {
    runBlocking {
        this@javaUpdateTumblrImplicitShareDialogShown.updateTumblrImplicitDialogShown(
            twitterImplicitShareDialogShown
        )
    }
}

fun UserSessionFlagsStore.javaUpdateCropPhotoPopupShown(shown: Boolean) {
    runBlocking {
        this@javaUpdateCropPhotoPopupShown.updateCropPhotoPopupShown(shown)
    }
}

fun UserSessionFlagsStore.javaUpdateUserModeratedAListing(moderated: Boolean) {
    runBlocking {
        this@javaUpdateUserModeratedAListing.updateUserModeratedAListing(moderated)
    }
}

fun UserSessionFlagsStore.javaUpdateStoriesSoundSetting(moderated: Boolean) {
    runBlocking {
        this@javaUpdateStoriesSoundSetting.updateStoriesSoundSetting(moderated)
    }
}


fun UserSessionFlagsStore.javaUpdatePinterestPreDialog(shown: Boolean) {
    runBlocking {
        this@javaUpdatePinterestPreDialog.updatePinterestPreDialog(shown)
    }
}

/**
 * The count is passed on with no range check, so zero or negative values reach the store
 * unchanged.
 */
fun UserSessionFlagsStore.javaUpdateOfferAmountInfoTextCount(count: Int) {
    runBlocking {
        this@javaUpdateOfferAmountInfoTextCount.updateOfferAmountInfoTextCount(count)
    }
}

fun UserSessionFlagsStore.javaUpdateGTINPhotoTips(show: Boolean) {
    runBlocking {
        this@javaUpdateGTINPhotoTips.updateGTINPhotoTips(show)
    }
}

fun UserSessionFlagsStore.javaUpdateStoriesNewUserPrompt(show: Boolean) {
    runBlocking {
        this@javaUpdateStoriesNewUserPrompt.updateStoriesNewUserPrompt(show)
    }
}

/**
 * The token is nullable, so a Java caller may pass null and updateMultiFactorToken receives null;
 * what null means is left to the store.
 */
fun SessionAttributesStore.javaUpdateMultiFactorToken(
    multiFactorToken: MultiFactorToken?
) {
    runBlocking {
        this@javaUpdateMultiFactorToken.updateMultiFactorToken(multiFactorToken)
    }
}

/**
 * As with the offer count, any Int reaches the store without a bounds check.
 */
fun UserSettingsStore.javaUpdateMyDraftsCount(count: Int) {
    runBlocking {
        this@javaUpdateMyDraftsCount.updateMyDraftsCount(count)
    }
}
