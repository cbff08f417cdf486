/*
 * Sets up cropped saving. For each captured Image it builds a CropImageSaver, reading the
 * overlay's viewport size and the texture view's size when the call runs rather than when the
 * object is built, so the crop follows the views' current layout. Display orientation, final size
 * and file stay fixed.
 */
package com.dravador.ui.fragments.camera.photo

import android.media.Image
import android.util.Size
import com.dravador.ui.customviews.AutoFitTextureView
import com.dravador.ui.customviews.CameraViewportRectView
import com.dravador.ui.fragments.camera.photo.saver.CropImageSaver
import com.dravador.ui.fragments.camera.photo.saver.ImageSaver
import java.io.File

class CropImageMode(private val viewportOverlay: CameraViewportRectView,
                    private val textureView: AutoFitTextureView,
                    private val displayOrientation: Int,
                    private val finalSize: Size,
                    private val imageFile: File) : ImageMode() {
    override fun getImageSaver(image: Image): ImageSaver =
            CropImageSaver(image, imageFile, displayOrientation,
                           Size(viewportOverlay.viewportWidth, viewportOverlay.viewportHeight),
                           Size(textureView.width, textureView.height), finalSize)
}
