/*
 * Copies text or a link to the system clipboard as the primary clip, under the label "text".
 * Each copy answers whether the clip was set, so a screen shows its "copied" message only then.
 */
package com.dravador.core.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri

class DravadorClipboardManager(private val context: Context) {

    fun copy(text: CharSequence): Boolean = setClip(ClipData.newPlainText(LABEL, text))

    fun copy(uri: Uri): Boolean = setClip(ClipData.newRawUri(LABEL, uri))

    private fun setClip(clip: ClipData): Boolean {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return false
        clipboard.setPrimaryClip(clip)
        return true
    }

    private companion object {
        const val LABEL = "text"
    }
}
