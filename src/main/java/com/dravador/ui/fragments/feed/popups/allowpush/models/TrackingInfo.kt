/*
 * What a push prompt was offered for, handed to AllowPushNotificationsDialog under "TRACKING_INFO"
 * so that its screen properties name the show, its position in the list and its state.
 */
package com.dravador.ui.fragments.feed.popups.allowpush.models

import android.os.Parcelable
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.parcelize.Parcelize

sealed class TrackingInfo : Parcelable {

    abstract fun toEventProperties(): EventProperties<String, Any>

    /** A show bookmarked from a shows list: its id, its unit position and future/current. */
    @Parcelize
    data class AllShows(
        val showId: String,
        val showPosition: Int,
        val showState: String
    ) : TrackingInfo() {
        override fun toEventProperties(): EventProperties<String, Any> = eventPropertiesOf(
            "show_id" to showId,
            "unit_position" to showPosition,
            "location" to showState.ifEmpty { null }
        )
    }
}
