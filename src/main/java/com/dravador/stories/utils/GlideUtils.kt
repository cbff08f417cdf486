/*
 * Loads an image (a listing cover shot) as a bitmap through Glide off the main thread, for the
 * story creation screen's listings tray animation.
 */
package com.dravador.stories.utils

import android.graphics.Bitmap
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RequestManager.getBitmapForAsset(url: String): Bitmap = withContext(Dispatchers.IO) {
    asBitmap().load(url).submit().get()
}
