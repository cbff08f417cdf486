/*
 * Builds the share-banner request body from the device and the session. Screen size and installed
 * external apps are captured once, at construction. Sharing flags are read from the session store
 * on every toPayload call.
 */
package com.dravador.listing.editor.v2.models

import android.content.Context
import android.util.TypedValue
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.local.data.store.session.SessionStore
import com.dravador.network.payload.share.ConnectionSettingsPayload
import com.dravador.network.payload.share.ShareBannerPayload
import com.dravador.network.payload.share.SocialSettingPayload
import com.dravador.network.payload.size.SizePayload
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId

class ShareBannerRequestInfo(
    appStatusProvider: ExternalAppStatusProvider,
    context: Context,
    private val sessionStore: SessionStore
) {

    // Screen width by a fixed 200dp height, in pixels
    private val deviceInfo: SizePayload = SizePayload(
        context.resources.displayMetrics.widthPixels,
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            200f,
            context.resources.displayMetrics
        ).toInt()
    )

    /**
     * The list is fixed at construction, so apps installed or removed later are not reflected. Ids
     * keep the order of these checks: with only Facebook and Twitter installed, the list holds
     * those two ids in that order.
     */
    private val externalApps = mutableListOf<String>().apply {
        if (appStatusProvider.isPinterestAppInstalled) {
            add(ExternalServiceId.PINTEREST.id)
        }
        if (appStatusProvider.isFacebookInstalled) {
            add(ExternalServiceId.FACEBOOK.id)
        }
        if (appStatusProvider.isTumblrAppInstalled) {
            add(ExternalServiceId.TUMBLR.id)
        }
        if (appStatusProvider.isTwitterAppInstalled) {
            add(ExternalServiceId.TWITTER.id)
        }
    }

    /**
     * Each call reads userSessionFlags.value anew, so the three settings show the current flags.
     * Their second value is always true, and Facebook has no connection setting here.
     */
    fun toPayload(): ShareBannerPayload = ShareBannerPayload(
        deviceInfo,
        externalApps,
        ConnectionSettingsPayload(
            SocialSettingPayload(
                sessionStore.userSessionFlags.value.pinterestSharing,
                true
            ),
            SocialSettingPayload(
                sessionStore.userSessionFlags.value.tumblrSharing,
                true
            ),
            SocialSettingPayload(
                sessionStore.userSessionFlags.value.twitterSharing,
                true
            )
        )
    )
}
