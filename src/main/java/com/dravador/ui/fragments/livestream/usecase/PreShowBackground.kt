/*
 * Models what the live show's pre-show background displays: a promo image or video to show, or a
 * command to hide one.
 */
package com.dravador.ui.fragments.livestream.usecase

import android.net.Uri

sealed interface PreShowBackground {
    object HidePromoImage : PreShowBackground
    object HidePromoVideo : PreShowBackground
    data class PromoImage(val url: String): PreShowBackground
    data class PromoVideo(
        val uri: Uri,
        val loadingPlaceholder: String,
        val isAudioStateMuted: Boolean,
    ) : PreShowBackground
}
