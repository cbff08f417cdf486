/*
 * A text field for show tags that strips every character other than ASCII letters, digits, hyphen,
 * apostrophe, ampersand and space as the user types. A watcher cleans each edit and reports the
 * cleaned string through afterTextChange. Pasting takes a separate path that also collapses runs
 * of spaces and trims the ends.
 */
package com.dravador.ui.fragments.livestream.create.tags

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.facebook.R

class ShowTagEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    // This function defines what happens after text is changed.
    var afterTextChange: ((String?) -> Unit)? = null

    // This is going to remove invalid chars from the string.
    private val invalidCharRegex = Regex("[^a-zA-Z0-9\\-'& ]")

    // This regex is to remove extra spaces. ie. 1+ spaces becomes 1 space.
    private val trimRegex = Regex(" +")

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The watcher detaches itself while it rewrites the text, since setText would
            // otherwise fire afterTextChanged again and recurse; for example, typing 'a#b' leaves
            // 'ab' with the cursor at the end.
            removeTextChangedListener(this)
            val cleaned = s?.replace(invalidCharRegex, "")
            if (s != null && cleaned != s.toString()) {
                val cursor = s.subSequence(0, selectionEnd.coerceIn(0, s.length))
                    .replace(invalidCharRegex, "").length
                setText(cleaned)
                setSelection(cursor)
            }
            addTextChangedListener(this)
            afterTextChange?.invoke(cleaned)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    init {
        addTextChangedListener(textWatcher)
    }

    // Pasted text is also stripped of commas and extra spaces.
    override fun onTextContextMenuItem(id: Int): Boolean {
        return when (id) {
            android.R.id.paste, android.R.id.pasteAsPlainText -> {
                removeTextChangedListener(textWatcher)

                // The paste itself runs without the watcher; the result is cleaned below.
                val result = super.onTextContextMenuItem(id)

                // The watcher is attached again before setText, so the pasted result also passes
                // through afterTextChanged and reaches afterTextChange; for example, '  red
                // shoes ' becomes 'red shoes'.
                addTextChangedListener(textWatcher)
                setText(text?.replace(invalidCharRegex, "")?.replace(",","")?.replace(trimRegex, " ")?.trim())
                setSelection(text?.length ?: 0)
                result
            }
            else -> {
                super.onTextContextMenuItem(id)
            }
        }
    }
}
