/*
 * Sets up uncropped saving: each Image gets a DefaultImageSaver that writes its bytes unchanged to
 * the single fixed file.
 */
package com.dravador.ui.fragments.camera.photo

import android.media.Image
import com.dravador.ui.fragments.camera.photo.saver.DefaultImageSaver
import com.dravador.ui.fragments.camera.photo.saver.ImageSaver
import java.io.File

class FullScreenImageMode(private val file: File) : ImageMode() {
    override fun getImageSaver(image: Image): ImageSaver =
        DefaultImageSaver(image, file)
}
