/*
 * Sealed root; each subclass picks the saver for a captured Image.
 */
package com.dravador.ui.fragments.camera.photo

import android.media.Image
import com.dravador.ui.fragments.camera.photo.saver.ImageSaver

sealed class ImageMode {
    abstract fun getImageSaver(image: Image): ImageSaver
}
