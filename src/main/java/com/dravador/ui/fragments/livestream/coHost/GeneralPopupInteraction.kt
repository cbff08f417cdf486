/*
 * What the user did in a GeneralPopup, returned to its caller under "POPUP_RESULT": one of the two
 * buttons, or a link in the body (its URL).
 */
package com.dravador.ui.fragments.livestream.coHost

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class GeneralPopupInteraction : Parcelable {
    @Parcelize
    data object ButtonPositive : GeneralPopupInteraction()

    @Parcelize
    data object ButtonNegative : GeneralPopupInteraction()

    @Parcelize
    data class MappPageResult(val url: String) : GeneralPopupInteraction()
}
