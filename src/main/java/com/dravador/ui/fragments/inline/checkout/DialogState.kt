/*
 * Tells the checkout screen to show or hide its dialog.
 */
package com.dravador.ui.fragments.inline.checkout

sealed class DialogState {
    object ShowDialog : DialogState()
    object HideDialog : DialogState()
}
