/*
 * Describes the content and placement of each tooltip as resource IDs and tracking strings, with
 * ready-made instances for the tooltips in use.
 */
package com.dravador.ui.fragments

import com.dravador.resources.R

/**
 * icon and header are nullable resource IDs; Tooltip hides whichever is null and switches to the
 * alternate message layout when both are null. trackingName becomes the tracked screen name.
 */
data class TooltipType(
    val icon: Int?,
    val header: Int?,
    val message: Int,
    val trackingName: String,
    val contentDescription: String,
    val position: TooltipPosition
) {
    companion object {
        val SAVED_SEARCH = TooltipType(
            R.drawable.ic_icon_bookmark_white_outline_small,
            R.string.saved_search_tooltip_header,
            R.string.saved_search_tooltip_message,
            "save_search_tooltip",
            "search_tooltip_close_button",
            TooltipPosition.Bottom
        )
        val POSH_LENS = TooltipType(
            R.drawable.icon_posh_lens,
            R.string.posh_lens,
            R.string.posh_lens_tooltip_message,
            "posh_lens_tooltip",
            "posh_lens_tooltip_close_button",
            TooltipPosition.Bottom
        )

        /**
         * Having no icon and no header makes this the one preset shown in the message-only layout.
         */
        val CLOSET_NOTIFICATION = TooltipType(
            null,
            null,
            R.string.closet_notification_tooltip_message,
            "closet_notification_tooltip",
            "closet_notification_tooltip_close_button",
            TooltipPosition.Bottom
        )
    }
}
