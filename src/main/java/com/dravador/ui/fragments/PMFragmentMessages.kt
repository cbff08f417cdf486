/*
 * Kotlin forms of PMFragment's auto-hide success message, for pages that name its arguments: a
 * styled message with a leading icon that closes itself and then runs the given block.
 */
package com.dravador.ui.fragments

import android.graphics.drawable.Drawable

fun PMFragment.showAutoHideSuccessSpannableMessageWithDrawableAndListener(
    content: CharSequence,
    leadingIcon: Drawable?,
    onDismissed: () -> Unit,
) {
    showAutoHideSuccessMessageWithDrawableAndListener(content, leadingIcon) { onDismissed() }
}
