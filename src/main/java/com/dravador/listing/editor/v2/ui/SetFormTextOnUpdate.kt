/*
 * Puts the pair's string into its form field and moves the cursor to the end of it.
 */
package com.dravador.listing.editor.v2.ui

import com.dravador.design.view.text.edit.FormEditText

private class SetFormTextOnUpdate {

    operator fun invoke(
        pair: Pair<FormEditText, String>,
    ) {
        pair.first.text = pair.second
        pair.first.moveCursorToEnd()
    }
}
