/*
 * The app's edit text: the back key that closes the soft keyboard is first offered to a
 * keyboard-dismiss callback, whose answer says whether it consumed the key (e.g. to leave a
 * search mode along with the keyboard).
 */
package com.dravador.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

open class BaseEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var dismissListener: (() -> Boolean)? = null

    /** Called when the back key would close the keyboard; true when it consumed the key. */
    protected val keyboardDismissListener: (() -> Boolean)?
        get() = dismissListener

    fun setKeyboardDismissListener(listener: (() -> Boolean)?) {
        dismissListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        val listener = dismissListener
        return if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && listener != null) {
            listener.invoke()
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }
}
