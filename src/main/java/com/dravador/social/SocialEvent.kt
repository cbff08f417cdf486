/*
 * Closed set of social events: listing actions, dialog and size choices, and the data-free signals
 * LaunchDone and Cancel.
 */
package com.dravador.social

import androidx.compose.runtime.Stable
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.tracking.EventDetail
import com.dravador.ui.fragments.base.DialogInteractionType

sealed interface SocialEvent {
    /**
     * Like, Share and AddToBundle are plain classes, so equal-looking events compare by identity;
     * position is -1 when omitted.
     */
    class Like(val listing: ListingSummary, val blocking: Boolean, val position: Int = -1): SocialEvent

    class Share(val listing: ListingSummary, val position: Int = -1): SocialEvent

    /**
     * Omitted arguments give a null bundle id and addWhenMine false.
     */
    class AddToBundle(val listing: ListingSummary, val buyerId: String, val bundleId: String? = null,
                      val position: Int = -1, val addWhenMine: Boolean = false): SocialEvent

    @Stable
    class DialogClick(val interactionType: DialogInteractionType): SocialEvent

    @Stable
    class SelectedSize(val sizeId: String): SocialEvent

    class LongPress(val listing: ListingSummary,
                    val position: Int, val on: EventDetail.Screen, val location: String?): SocialEvent

    @Stable
    object LaunchDone: SocialEvent

    @Stable
    object Cancel: SocialEvent
}
