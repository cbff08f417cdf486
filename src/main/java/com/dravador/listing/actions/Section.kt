/*
 * One action row of the listing action panel: its icon, its label and, optionally, a colour
 * resource that tints the icon.
 */
package com.dravador.listing.actions

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Section(
    @DrawableRes val iconRes: Int,
    @StringRes val text: Int,
    @ColorRes val tint: Int? = null,
)
