/*
 * The style tag editor's text field. Besides typing, it reports a delete pressed while the field
 * is empty, which the editor turns into editing the last added tag. Soft keyboards send that
 * delete through the input connection, hardware keyboards as a key press; both are caught.
 */
package com.dravador.listing.editor.tags.style

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

class StyleTagEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Called when delete is pressed and there is no text left to delete. */
    var onDeleteWhenEmpty: (() -> Unit)? = null

    private fun deletePressed() {
        if (text.isNullOrEmpty()) {
            onDeleteWhenEmpty?.invoke()
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs) ?: return null
        return object : InputConnectionWrapper(connection, true) {
            override fun sendKeyEvent(event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                    deletePressed()
                }
                return super.sendKeyEvent(event)
            }

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                if (beforeLength == 1 && afterLength == 0) {
                    deletePressed()
                }
                return super.deleteSurroundingText(beforeLength, afterLength)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deletePressed()
        }
        return super.onKeyDown(keyCode, event)
    }
}
