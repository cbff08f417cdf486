package com.dravador.models.user.session

import android.os.Parcel
import android.os.Parcelable

/** Contains all the settings needed for various tooltips to know when to show/hide. */
data class TooltipSettings(
    val sellTooltip: Tooltip
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // There is no header or flag, only the tooltip's own fields. Adding a setting needs
        // matching changes in both writeToParcel and createFromParcel.
        sellTooltip.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TooltipSettings> {
            // The tooltip's fields are read directly from the current parcel position.
            override fun createFromParcel(parcel: Parcel) = TooltipSettings(
                Tooltip.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<TooltipSettings>(size)
        }

        /** Default values for the sell tooltip. */
        private val DEFAULT_SELL_TOOLTIP = Tooltip(
            isDismissed = false,
            dailyImpressionsCount = 0,
            lifetimeImpressionsCount = 0,
            lastSeenTimestamp = null
        )

        /** Default tooltip settings. */
        val DEFAULT_TOOLTIP_SETTINGS = TooltipSettings(
            sellTooltip = DEFAULT_SELL_TOOLTIP
        )
    }
}
