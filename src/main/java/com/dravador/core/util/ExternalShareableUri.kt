/*
 * The form of a Uri another app can open: a file of the app's own becomes a content Uri of the
 * app's FileProvider (authority_file_provider); a content or web Uri is already shareable and is
 * returned as it is.
 */
package com.dravador.core.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.dravador.app.R
import java.io.File

fun Context.externalShareableUri(uri: Uri): Uri =
    if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
        FileProvider.getUriForFile(this, getString(R.string.authority_file_provider), File(requireNotNull(uri.path)))
    } else {
        uri
    }
