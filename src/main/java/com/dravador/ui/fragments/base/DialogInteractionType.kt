/*
 * How the user left a dialog: its positive or negative button, or cancelling it (back or a tap
 * outside; an auto-hide dialog that closed itself also counts as Cancel).
 */
package com.dravador.ui.fragments.base

enum class DialogInteractionType {
    Positive,
    Negative,
    Cancel,
}
