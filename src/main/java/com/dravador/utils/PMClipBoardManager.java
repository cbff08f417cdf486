/*
 * Puts plain text or a raw URI on the system clipboard, replacing the current primary clip. It
 * uses the application context taken when the instance is created.
 */
package com.dravador.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.dravador.application.PMApplication;

public class PMClipBoardManager {

    /**
     * Read during field initialization, so the application context must already be available when
     * this class is instantiated.
     */
    Context context = PMApplication.getContext();

    public boolean copy(String text) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        // Both copy methods return true unconditionally, so the result never signals a failure.
        return true;
    }

    public boolean copy(Uri uri) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newRawUri( "text", uri);
        clipboard.setPrimaryClip(clip);
        return true;
    }
}
