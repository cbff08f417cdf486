package com.dravador.ui.customviews

import android.view.View

/**
 * Fires after every later layout, not just the next one; the listener is never removed.
 */
fun View.doOnEachNextLayout(action: (view: View) -> Unit) {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        action(view)
    }
}
