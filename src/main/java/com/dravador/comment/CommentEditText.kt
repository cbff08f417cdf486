/*
 * Watches cursor moves for a user handle at the cursor and tells the listener whether one was
 * found. It also sends the back key to a keyboard-dismiss callback before the input method gets
 * it.
 */
package com.dravador.comment

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.facebook.R
import com.dravador.ui.customviews.BaseEditText

class CommentEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : BaseEditText(context, attrs, defStyleAttr) {

    var userHandleListener: UserHandleListener? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Only selStart is searched, so for a ranged selection the handle must touch the
        // selection's start.
        val handle = UserHandleFinder.find(text.toString(), selStart)
        handle?.let {
            userHandleListener?.onHandleFound(it)
        } ?: userHandleListener?.noHandleFound()
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // When a dismiss listener is set, its result decides whether the back key is consumed;
            // otherwise default handling runs.
            keyboardDismissListener?.invoke() ?: super.onKeyPreIme(keyCode, event)
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }
}
