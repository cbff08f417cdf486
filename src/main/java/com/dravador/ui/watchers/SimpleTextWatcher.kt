/*
 * A TextWatcher with empty before/on-change callbacks, so that a watcher only overrides
 * afterTextChanged.
 */
package com.dravador.ui.watchers

import android.text.Editable
import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    abstract override fun afterTextChanged(s: Editable?)
}
