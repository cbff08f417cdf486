/*
 * What a view model asks its screen to show as a dialog: a standard alert (message, optional
 * title, up to two buttons), a message that hides itself, or the service-unavailable notice.
 * Texts are Formats, resolved by the screen.
 */
package com.dravador.ui.fragments.base

import com.dravador.core.string.Format

sealed class DialogType

data class StandardDialog(
    val message: Format?,
    val title: Format? = null,
    val positiveButtonText: Format? = null,
    val negativeButtonText: Format? = null,
    val isCancelable: Boolean = false,
) : DialogType()

data class AutoHideDialog(val messageText: Format?) : DialogType()

object ServiceUnavailable : DialogType()
