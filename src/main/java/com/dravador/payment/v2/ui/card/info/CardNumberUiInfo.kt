/*
 * Card number field state: the number as shown (a grouped number, or a masked one for a saved
 * card), the network's icon, and whether it can be typed in; required by default.
 */
package com.dravador.payment.v2.ui.card.info

import androidx.annotation.DrawableRes
import com.dravador.core.string.Format

internal data class CardNumberUiInfo(
    val hint: String,
    val number: Format?,
    @DrawableRes val iconRes: Int,
    val isEditable: Boolean,
    val isRequired: Boolean = true,
)
