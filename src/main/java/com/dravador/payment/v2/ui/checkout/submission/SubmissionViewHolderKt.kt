/*
 * Helpers that write text into form fields while skipping redundant updates or keeping a text
 * watcher from firing.
 */
package com.dravador.payment.v2.ui.checkout.submission

import android.widget.EditText
import com.dravador.design.view.text.edit.FormEditText
import com.dravador.ui.watchers.SimpleTextWatcher

internal fun FormEditText.updateValue(
    value: String?
) {
    // Skipping unchanged text leaves the cursor where the user left it.
    if (text != value) {
        text = value
        moveCursorToEnd()
    }
}

internal fun FormEditText.setText(
    value: String?,
    textWatcher: SimpleTextWatcher
) {
    val edit = requireEditText()
    // Detaching the watcher first keeps this programmatic change from being reported to it; it is
    // reattached afterward.
    edit.removeTextChangedListener(textWatcher)
    text = value
    edit.addTextChangedListener(textWatcher)
}

internal fun EditText.setText(
    value: String?,
    textWatcher: SimpleTextWatcher
) {
    // The same detach, set and reattach order applies for a plain EditText.
    removeTextChangedListener(textWatcher)
    setText(value)
    addTextChangedListener(textWatcher)
}
