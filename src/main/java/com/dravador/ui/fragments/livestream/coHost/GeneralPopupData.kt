/*
 * What a GeneralPopup shows: optional header and sub-header, an image, the body's lines and the
 * button layout with each button's text and tracked element name.
 */
package com.dravador.ui.fragments.livestream.coHost

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class GeneralPopupData(
    @StringRes val headerRes: Int?,
    @DrawableRes val imageRes: Int,
    @StringRes val subHeaderRes: Int?,
    val bodyMessage: GeneralPopupBodyMessage,
    val buttonVariation: GeneralPopupButtonVariation,
)

/** One body line; links, when given, are the URLs that the line's link text opens in order. */
data class Copy(
    @StringRes val res: Int,
    val links: List<String>? = null,
)

sealed class GeneralPopupBodyMessage {
    abstract val copies: List<Copy>

    data class BulletList(override val copies: List<Copy>) : GeneralPopupBodyMessage()

    data class PlainText(override val copies: List<Copy>) : GeneralPopupBodyMessage()
}

/** A button's text and the element name its click is tracked under. */
data class ButtonSelection(
    @StringRes val stringRes: Int,
    val elementName: String,
)

sealed class GeneralPopupButtonVariation {
    data class MultiChoiceHorizontal(
        val positiveButtonSelection: ButtonSelection,
        val negativeButtonSelection: ButtonSelection,
    ) : GeneralPopupButtonVariation()

    data class MultiChoiceVertical(
        val positiveButtonSelection: ButtonSelection,
        val negativeButtonSelection: ButtonSelection,
    ) : GeneralPopupButtonVariation()

    data class SingleChoiceVertical(
        val positiveButtonSelection: ButtonSelection,
    ) : GeneralPopupButtonVariation()
}
