/*
 * Enumerates the tooltips the manager can show; each carries its icon, header and message resource
 * ids plus the name used for tracking.
 */
package com.dravador.application

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dravador.app.R

enum class TooltipType(
    @DrawableRes val icon: Int,
    @StringRes val header: Int,
    @StringRes val message: Int,
    val trackingName: String
) {
    SELL_BUTTON(
        icon = R.drawable.icon_sell_blue_filled_small,
        header = R.string.sell_tooltip_header,
        message = R.string.sell_tooltip_message,
        trackingName = "sell_tooltip"
    )
}
