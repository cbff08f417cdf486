/*
 * Copies text the user shares (links, captions) to the system clipboard. copy reports whether the
 * text was put there: false when the device has no clipboard service.
 */
package com.dravador.core.util

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class DravadorClipboardManager(private val application: Application) {

    fun copy(text: String): Boolean {
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText(CLIP_LABEL, text))
        return true
    }

    private companion object {
        const val CLIP_LABEL = "dravador"
    }
}
